/* Stand-in for Minecraft's leashable entity. */
package net.minecraft;

public interface class_9817 {
    class_1297 method_60952();
}
