/* Stand-in for Fabric API's payload type registry: the codec registered for each client-to-server channel. */
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_C2S = new PayloadTypeRegistry();

    private final Map<class_2960, class_9139<class_9129, class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playC2S() {
        return PLAY_C2S;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        codecs.put(id.id(), (class_9139<class_9129, class_8710>) (class_9139<?, ?>) codec);
    }

    /** The registered codec, or null for an unknown channel. */
    public class_9139<class_9129, class_8710> codec(class_2960 channel) {
        return codecs.get(channel);
    }
}
