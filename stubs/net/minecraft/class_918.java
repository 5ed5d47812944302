/* Stand-in for Minecraft's item renderer: a model per stack, and draws recorded in the buffers. */
package net.minecraft;

import org.joml.Matrix4f;

public class class_918 {
    /** The model's sprite is the stack's tile on a 16 by 16 atlas, chosen by its custom model data. */
    public class_1087 method_4019(class_1799 stack, class_638 world, class_1297 entity, int seed) {
        class_9280 data = stack.method_57824(class_9334.field_49637);
        int tile = data == null ? 0 : data.comp_2382() % 256;
        float u = tile % 16 / 16f;
        float v = tile / 16 / 16f;
        return new class_1087(new class_1058(u, v, u + 1 / 16f, v + 1 / 16f));
    }

    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
            class_4597 buffers, int light, int overlay, class_1087 model) {
        buffers.items.add(new class_4597.ItemDraw(stack, mode, light, new Matrix4f(matrices.pose())));
    }
}
