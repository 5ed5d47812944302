/* Stand-in for Minecraft's network handler, and for the connection and the server at its end. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class class_634 implements PacketSender {
    /** The channels the server accepts. */
    public final Set<class_2960> channels = new HashSet<>();
    /** The payloads the server received, each decoded from the bytes it was sent. */
    public final List<class_8710> received = new ArrayList<>();

    public void receive(class_2960 channel, byte[] bytes) {
        received.add(PayloadTypeRegistry.playC2S().codec(channel).decode(new class_9129(bytes)));
    }
}
