/*
 * Client entrypoint that keeps the server told whether the local player is in first person. It
 * registers the outgoing payload type, then hooks three events that share the static cache fields.
 * On join the cache is cleared and the flag is sent at once. On disconnect the cache is cleared.
 * At the end of each tick the flag is sent only when it changed or a periodic forced resend is
 * due.
 */
package com.ixbenia.shop.client;

import com.ixbenia.shop.network.CosmeticPerspectivePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IxbeNiaShopClient implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("IxbeNiaShopClient");

    /**
     * With the post-decrement at the countdown check, a forced resend happens every 11 ticks, not
     * every 10.
     */
    private static final int PERSPECTIVE_REFRESH_TICKS = 10;

    /**
     * Null means nothing has been sent since the last join or disconnect, so the next check sends
     * no matter what the flag is.
     */
    private static Boolean lastFirstPerson = null;
    private static int perspectiveRefreshCountdown = 0;

    @Override
    public void onInitializeClient() {
        PayloadTypeRegistry.playC2S().register(CosmeticPerspectivePayload.ID, CosmeticPerspectivePayload.CODEC);

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            lastFirstPerson = null;
            perspectiveRefreshCountdown = 0;
            sendPerspectiveIfNeeded(client, true);
        });

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            lastFirstPerson = null;
            perspectiveRefreshCountdown = 0;
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Ticks with no player or connection return before the countdown is decremented, so
            // the refresh timer pauses while out of a world.
            if (client.field_1724 == null || client.method_1562() == null) {
                return;
            }

            // The old value is compared. After a reset to 10, ticks see 10 down to 1 and don't
            // force, and the eleventh tick sees 0 and forces. A countdown of 0 right after joining
            // forces the first tick.
            boolean force = perspectiveRefreshCountdown-- <= 0;
            if (force) {
                perspectiveRefreshCountdown = PERSPECTIVE_REFRESH_TICKS;
            }

            sendPerspectiveIfNeeded(client, force);
        });

        LOGGER.info("Poke Isles Shop client companion loaded. First-person leash and cosmetic particle hiding are active.");
    }

    private static void sendPerspectiveIfNeeded(class_310 client, boolean force) {
        boolean firstPerson = client.field_1690.method_31044().method_31034();
        // An unforced call is skipped only when a previous value exists and equals the current
        // one.
        if (!force && lastFirstPerson != null && lastFirstPerson == firstPerson) {
            return;
        }

        // If the server has not registered this channel, nothing is sent and the cache stays
        // unchanged, so a later tick tries again.
        if (!ClientPlayNetworking.canSend(CosmeticPerspectivePayload.ID)) {
            return;
        }

        ClientPlayNetworking.send(new CosmeticPerspectivePayload(firstPerson));
        // The cache is updated only after a send, so it always reflects what the server last
        // received.
        lastFirstPerson = firstPerson;
    }
}
