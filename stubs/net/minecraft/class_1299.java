/* Stand-in for Minecraft's entity type; field_6132 is the balloon helper's type. */
package net.minecraft;

public class class_1299 {
    public static final class_1299 field_6132 = new class_1299();
}
