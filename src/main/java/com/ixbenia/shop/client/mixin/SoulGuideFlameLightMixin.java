/*
 * Forces full brightness on one item render call for lit Soul Guide Lantern variants shown in a
 * single display mode. Every other item, mode or variant keeps its incoming light value.
 */
package com.ixbenia.shop.client.mixin;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_918.class)
public abstract class SoulGuideFlameLightMixin {
    /**
     * Replaces local slot 6, the light argument, on entry to the method. The other parameters are
     * received only to make the decision. With remap false, the target descriptor is used exactly
     * as written.
     */
    @ModifyVariable(
            method = "method_23179(Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;IILnet/minecraft/class_1087;)V",
            at = @At("HEAD"),
            argsOnly = true,
            index = 6,
            remap = false
    )
    private int soulGuideFlameLight(
            int lightValue,
            class_1799 stack,
            class_811 transformMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay,
            class_1087 model
    ) {
        if (transformMode != class_811.field_4316 || !stack.method_31574(class_1802.field_23254)) {
            return lightValue;
        }

        class_2561 name = stack.method_57824(class_9334.field_49631);
        class_9280 data = stack.method_57824(class_9334.field_49637);

        // Both the custom name and the model data components must be present, and the name must
        // match exactly.
        if (name == null || data == null || !"Soul Guide Lantern".equals(name.getString())) {
            return lightValue;
        }

        // Only the last three digits count, so 2029 becomes 29 and is lit. 0xF000F0 packs 240 into
        // both the block and sky halves of the light value.
        int modelId = data.comp_2382() % 1000;
        // Full brightness for the lit lantern variants
        return (modelId >= 24 && modelId <= 27) || modelId == 29 ? 0xF000F0 : lightValue;
    }
}
