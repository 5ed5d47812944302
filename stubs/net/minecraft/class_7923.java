/* Stand-in for Minecraft's registries: the particle types, with minecraft:firefly a simple type. */
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();

    static {
        field_41180.register(class_2960.method_60654("minecraft:firefly"), new class_2400());
    }
}
