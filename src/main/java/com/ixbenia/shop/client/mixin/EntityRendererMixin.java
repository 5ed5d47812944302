/*
 * Entity-renderer mixin that changes drawing only while the local player is in first person. Each
 * hook reads the current client instance and returns early when there is no player. The render
 * hook cancels drawing of an entity only when it both passes the balloon-helper checks and is
 * leashed to the local player. The renderLeash hook cancels when the local player is at either end
 * of the leash.
 */
package com.ixbenia.shop.client.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;
import net.minecraft.class_9817;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public abstract class EntityRendererMixin<T extends class_1297> {
    /**
     * The marker is matched both as an entity tag and as the exact plain text of the custom name.
     */
    private static final String BALLOON_TAG = "ixbenia_shop_balloon";

    /**
     * First-person-only hiding. In third person, rendering is unchanged.
     * Cancels rendering of the local player's own balloon helper entity, and of any leash
     * attached to the local player, before EntityRenderer.renderLeash draws it.
     */
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void ixbeniaShopClient$hideOwnBalloonHelperBaseRender(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || !client.field_1690.method_31044().method_31034()) {
            return;
        }

        if (isIxbeNiaBalloonLeashEntity(entity) && isLeashedToLocalPlayer(entity, client.field_1724)) {
            ci.cancel();
        }
    }

    @Inject(method = "renderLeash", at = @At("HEAD"), cancellable = true)
    private <E extends class_1297> void ixbeniaShopClient$hideOwnBalloonLeashInFirstPerson(
            T entity,
            float tickDelta,
            class_4587 matrices,
            class_4597 vertexConsumers,
            E holdingEntity,
            CallbackInfo ci
    ) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || !client.field_1690.method_31044().method_31034()) {
            return;
        }

        // Checking both ends hides leashes attached to the player and leashes the player holds.
        if (isLocalPlayer(entity, client.field_1724) || isLocalPlayer(holdingEntity, client.field_1724)) {
            ci.cancel();
        }
    }

    /**
     * Any one of the three checks is enough. The tag is tested first, then the custom name, then
     * the entity type together with invisibility.
     */
    private static boolean isIxbeNiaBalloonLeashEntity(class_1297 entity) {
        if (entity.method_5752().contains(BALLOON_TAG)) {
            return true;
        }

        class_2561 customName = entity.method_5797();
        if (customName != null && BALLOON_TAG.equals(customName.getString())) {
            return true;
        }

        // The helper balloon base is an invisible entity used only as a leash anchor.
        return entity.method_5864() == class_1299.field_6132 && entity.method_5767();
    }

    private static boolean isLeashedToLocalPlayer(class_1297 entity, class_1297 localPlayer) {
        // Entities that are not leashable are never hidden. A missing holder falls through to
        // isLocalPlayer, which returns false for null.
        return entity instanceof class_9817 leashable && isLocalPlayer(leashable.method_60952(), localPlayer);
    }

    private static boolean isLocalPlayer(class_1297 entity, class_1297 localPlayer) {
        // If either side is null the result is false. Otherwise it matches by reference first,
        // then falls back to equality of the identifiers from method_5667, so a separate object
        // with the same identifier still counts.
        return entity != null && localPlayer != null && (entity == localPlayer || entity.method_5667().equals(localPlayer.method_5667()));
    }
}
