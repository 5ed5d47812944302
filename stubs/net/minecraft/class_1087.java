/* Stand-in for Minecraft's baked model: its particle sprite. */
package net.minecraft;

public record class_1087(class_1058 method_4711) {
}
