/* Stand-in for Minecraft's equipment slots; field_6169 is the head. */
package net.minecraft;

public enum class_1304 {
    field_6169
}
