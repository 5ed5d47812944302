/* Stand-in for Fabric API's client networking: payloads go, encoded, to the stand-in connection. */
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    /** True when connected to a server that accepts the payload's channel. */
    public static boolean canSend(class_8710.class_9154<?> id) {
        class_634 handler = class_310.method_1551().method_1562();
        return handler != null && handler.channels.contains(id.id());
    }

    /** Encodes the payload with its registered codec and hands the bytes to the connection. */
    public static void send(class_8710 payload) {
        class_2960 channel = payload.method_56479().id();
        class_9129 buffer = new class_9129();
        PayloadTypeRegistry.playC2S().codec(channel).encode(buffer, payload);
        class_310.method_1551().method_1562().receive(channel, buffer.bytes());
    }
}
