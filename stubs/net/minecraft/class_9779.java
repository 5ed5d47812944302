/* Stand-in for Minecraft's render tick counter: the frame's partial tick, set by the host. */
package net.minecraft;

public class class_9779 {
    public float partialTick;

    public float method_60637(boolean ignoreFreeze) {
        return partialTick;
    }
}
