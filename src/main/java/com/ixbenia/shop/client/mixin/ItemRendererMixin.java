/*
 * Item-renderer mixin that swaps one item's GUI icon for a composite model. A stack qualifies only
 * in the GUI display context and only when it is the expected item with model data 117 or 118.
 * Every other stack or context returns before anything is drawn. For a qualifying stack it pushes
 * one scaled and translated pose, then builds 17 throwaway part stacks with derived model data. It
 * resolves and renders each part, pops the pose and cancels the normal render.
 */
package com.ixbenia.shop.client.mixin;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Renders corn balloon items (custom model data 117/118) in GUI mode as their full stack of part models,
 * scaled and centred into the icon slot.
 */
@Mixin(class_918.class)
public abstract class ItemRendererMixin {
    private static final int GRUMPYCORN_BALLOON_CMD = 117;
    private static final int HAPPYCORN_BALLOON_CMD = 118;
    private static final int CORN_BALLOON_PARTS = 17;
    /**
     * Part model data is customModelData * 100 + part. So 117 yields 11701 to 11717 and 118 yields
     * 11801 to 11817.
     */
    private static final int CORN_BALLOON_PART_MULTIPLIER = 100;

    /**
     * The centre constants are in sixteenths of a block and are divided by 16 when applied. For
     * example, Y 7.589894 becomes about 0.4744 block.
     */
    private static final float CORN_BALLOON_MENU_SCALE = 0.17187323F;
    private static final float CORN_BALLOON_MENU_CENTER_X = 0.00000000F;
    private static final float CORN_BALLOON_MENU_CENTER_Y = 7.58989400F;
    private static final float CORN_BALLOON_MENU_CENTER_Z = 3.25411200F;

    @Inject(
            method = "renderItem(Lnet/minecraft/item/ItemStack;Lnet/minecraft/client/render/model/json/ModelTransformationMode;ZLnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/client/render/VertexConsumerProvider;IILnet/minecraft/client/render/model/BakedModel;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void ixbeniaShopClient$renderExactCornBalloonMenuIcon(
            class_1799 stack,
            class_811 displayContext,
            boolean leftHand,
            class_4587 poseStack,
            class_4597 bufferSource,
            int combinedLight,
            int combinedOverlay,
            class_1087 model,
            CallbackInfo ci
    ) {
        // A stack without the component reads as 0, which matches neither balloon id and falls
        // through.
        int customModelData = customModelData(stack);
        boolean guiItemPass = displayContext == class_811.field_4317;
        if (!guiItemPass || !isCornBalloonMenuStack(stack, customModelData)) {
            return;
        }

        class_918 renderer = (class_918)(Object)this;
        class_310 client = class_310.method_1551();
        // For example, 117 * 100 gives a base of 11700.
        int partBase = customModelData * CORN_BALLOON_PART_MULTIPLIER;

        // This push is paired with the pop after the loop, so the scale and offset do not leak
        // into later GUI items.
        poseStack.method_22903();
        // The scale is applied before the translation, so the centre offset is itself scaled into
        // the shrunken space.
        poseStack.method_22905(CORN_BALLOON_MENU_SCALE, CORN_BALLOON_MENU_SCALE, CORN_BALLOON_MENU_SCALE);
        // Centre offsets in block units.
        poseStack.method_46416(-CORN_BALLOON_MENU_CENTER_X / 16.0F, -CORN_BALLOON_MENU_CENTER_Y / 16.0F, -CORN_BALLOON_MENU_CENTER_Z / 16.0F);

        for (int part = 1; part <= CORN_BALLOON_PARTS; part++) {
            // A fresh stack of the same item is made for each part, so only the model data
            // component differs between parts.
            class_1799 partStack = new class_1799(class_1802.field_23254);
            partStack.method_57379(class_9334.field_49637, new class_9280(partBase + part));
            class_1087 partModel = renderer.method_4019(partStack, client.field_1687, client.field_1724, part);
            // Parts are drawn with display context field_4316, not the GUI context. When this call
            // re-enters the hook, guiItemPass is false and the part ids are not 117 or 118, so it
            // does not recurse.
            renderer.method_23179(partStack, class_811.field_4316, leftHand, poseStack, bufferSource, combinedLight, combinedOverlay, partModel);
        }

        poseStack.method_22909();
        // Cancelling keeps the stack's own single model from also being drawn over the composite.
        ci.cancel();
    }

    private static boolean isCornBalloonMenuStack(class_1799 stack, int customModelData) {
        // Both the item check and one of the two ids are required, so model data 117 on any other
        // item is rendered normally.
        return stack.method_31574(class_1802.field_23254) && (customModelData == GRUMPYCORN_BALLOON_CMD || customModelData == HAPPYCORN_BALLOON_CMD);
    }

    private static int customModelData(class_1799 stack) {
        class_9280 component = stack.method_57824(class_9334.field_49637);
        return component == null ? 0 : component.comp_2382();
    }
}
