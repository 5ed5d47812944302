/*
 * Runs the whole start-up once and checks one visible effect of each part: the codec registered
 * for CHANNEL, two perspective reports after joining and one tick, three fireflies around one
 * marked light, and a named lantern drawn in mode field_4316 at 0xF000F0 rather than the 0xA0
 * passed in.
 */
package com.ixbenia.shop.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void startingTheGameCallsBothEntrypointsAndAppliesTheMixins() throws Exception {
        class_310 client = Scene.fresh();
        Scene.light(client, 2, "ixbenia_soul_guide_light");
        class_634 server = Scene.join(client, true);
        client.tick();

        assertNotNull(PayloadTypeRegistry.playC2S().codec(Scene.CHANNEL));
        assertEquals(2, server.received.size());
        assertEquals(3, client.field_1713.particles.size());
        class_4597 buffers = new class_4597();
        client.method_1480().method_23179(Scene.stack(25, "Soul Guide Lantern"), class_811.field_4316, false,
                new class_4587(), buffers, 0xA0, 0, null);
        assertEquals(0xF000F0, buffers.items.getFirst().light());
    }
}
