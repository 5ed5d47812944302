/* Stand-in for Minecraft's client: the state the host sets, its ticks and its connection. */
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.impl.KnotClassLoader;

public class class_310 {
    private static class_310 instance;

    public class_1297 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_702 field_1713 = new class_702();
    public final class_757 field_1773 = new class_757();
    private final class_918 itemRenderer = new class_918();
    private final class_9779 tickCounter = new class_9779();
    private class_634 networkHandler;

    /** Starts the game once per JVM; the loader then calls the client entrypoints. */
    public static synchronized class_310 start() throws ReflectiveOperationException {
        if (instance == null) {
            instance = new class_310();
            KnotClassLoader.startClient();
        }
        return instance;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public class_9779 method_60646() {
        return tickCounter;
    }

    public void join(class_634 handler) {
        networkHandler = handler;
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, handler, this);
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        networkHandler = null;
    }

    /** One tick: entities keep their position as the previous one, particles age and move, then the end event. */
    public void tick() {
        if (field_1687 != null) {
            field_1687.entities.forEach(class_1297::startTick);
        }
        field_1713.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
