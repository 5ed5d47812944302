/*
 * Checks when CosmeticPerspectivePayload goes over CHANNEL: on joining, on the first tick after
 * it, on each perspective change, and again ten ticks after that change's report. Nothing is sent
 * until the server accepts the channel and a player exists, and each new connection starts afresh.
 * decoded maps what a server received to its firstPerson flags.
 */
package com.ixbenia.shop.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.ixbenia.shop.network.CosmeticPerspectivePayload;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class PerspectiveReportTest {
    private static List<Boolean> decoded(class_634 server) {
        return server.received.stream().map(payload -> ((CosmeticPerspectivePayload) payload).firstPerson()).toList();
    }

    @Test
    void reportsOnJoiningOnAChangeAndAgainEveryEleventhTick() throws Exception {
        class_310 client = Scene.fresh();
        class_634 server = Scene.join(client, true);
        assertEquals(List.of(true), decoded(server));
        client.tick();
        client.field_1690.perspective = class_5498.THIRD_PERSON_FRONT;
        client.tick();
        assertEquals(List.of(true, true, false), decoded(server));
        // Ticks three to eleven add nothing. The next tick, ten after the change report, repeats
        // false.
        for (int tick = 0; tick < 9; tick++) {
            client.tick();
        }
        assertEquals(3, server.received.size());
        client.tick();
        assertEquals(List.of(true, true, false, false), decoded(server));
    }

    @Test
    void waitsForTheChannelAndAPlayerAndReportsAgainAfterReconnecting() throws Exception {
        class_310 client = Scene.fresh();
        class_634 server = Scene.join(client, false);
        client.tick();
        server.channels.add(Scene.CHANNEL);
        class_1297 player = client.field_1724;
        // The channel is now accepted, but with no player this tick still sends nothing.
        client.field_1724 = null;
        client.tick();
        assertEquals(List.of(), decoded(server));
        client.field_1724 = player;
        client.tick();
        assertEquals(List.of(true), decoded(server));

        client.disconnect();
        client.tick();
        // The new connection gets its own report on joining, and the closed one receives nothing
        // more.
        assertEquals(List.of(true), decoded(Scene.join(client, true)));
        assertEquals(List.of(true), decoded(server));
    }
}
