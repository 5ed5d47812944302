/* Stand-in for Minecraft's sprite: its bounds on the atlas. */
package net.minecraft;

public record class_1058(float method_4594, float method_4593, float method_4577, float method_4575) {
}
