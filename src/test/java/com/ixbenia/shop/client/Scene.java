/*
 * Shared setup for the client tests. fresh gives the started client a new world holding only a
 * player, in first person, with no particles. join connects to a new server that accepts CHANNEL
 * or not. light adds a named class_1531 on the x axis. stack builds a field_23254 item with model
 * data and an optional name.
 */
package com.ixbenia.shop.client;

import net.minecraft.*;

/** The host's part for the tests: the game started once, then a fresh world and player per test. */
final class Scene {
    static final class_2960 CHANNEL = class_2960.method_60655("ixbenia_shop", "cosmetic_perspective");

    /**
     * Because the client is shared between tests, any perspective and particles an earlier test
     * left behind are reset here.
     */
    static class_310 fresh() throws ReflectiveOperationException {
        class_310 client = class_310.start();
        client.field_1687 = new class_638();
        client.field_1724 = new class_1297();
        client.field_1687.entities.add(client.field_1724);
        client.field_1690.perspective = class_5498.FIRST_PERSON;
        client.field_1713.particles.clear();
        return client;
    }

    static class_634 join(class_310 client, boolean acceptsChannel) {
        class_634 server = new class_634();
        if (acceptsChannel) {
            server.channels.add(CHANNEL);
        }
        client.join(server);
        return server;
    }

    static class_1531 light(class_310 client, double x, String name) {
        class_1531 stand = new class_1531();
        stand.customName = new class_2561(name);
        stand.setPosition(x, 0, 0);
        client.field_1687.entities.add(stand);
        return stand;
    }

    static class_1799 stack(int modelData, String name) {
        class_1799 stack = new class_1799(class_1802.field_23254);
        stack.method_57379(class_9334.field_49637, new class_9280(modelData));
        if (name != null) {
            stack.method_57379(class_9334.field_49631, new class_2561(name));
        }
        return stack;
    }
}
