/* Stand-in for Minecraft's items; field_23254 is the item that carries custom model data. */
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_23254 = new class_1792();
}
