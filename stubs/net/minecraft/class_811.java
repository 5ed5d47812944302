/* Stand-in for Minecraft's item display modes: field_4317 the GUI, field_4316 the head. */
package net.minecraft;

public enum class_811 {
    field_4317, field_4316
}
