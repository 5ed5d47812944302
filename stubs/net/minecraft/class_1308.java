/* Stand-in for Minecraft's mob: a leashable entity whose holder the host sets. */
package net.minecraft;

public class class_1308 extends class_1297 implements class_9817 {
    public class_1297 leashHolder;

    @Override
    public class_1297 method_60952() {
        return leashHolder;
    }
}
