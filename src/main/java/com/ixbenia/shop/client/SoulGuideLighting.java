/*
 * Each client tick, this finds the entities whose custom name is the soul guide marker, keeps the
 * eight nearest the player, and moves a swarm of three firefly particles around each one. The
 * sorted list and the cached world are static state shared with flameAtlas and position, which
 * shader uniform suppliers read during rendering. Those readers return a zero vector when the
 * cached world no longer matches the client's world or the requested slot is empty. Swarms are
 * keyed by entity UUID. Their particles are removed when a light leaves the nearest set or the
 * world changes.
 */
package com.ixbenia.shop.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1058;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_7923;

import org.joml.Vector4f;

public final class SoulGuideLighting implements ClientModInitializer {
    /**
     * Rebuilt from scratch every tick and ordered nearest first, so index 0 is the closest light.
     * It is capped at eight entries to match the eight uniform slots.
     */
    private static final List<class_1297> lights = new ArrayList<>();
    /**
     * Keyed by entity UUID so a light keeps the same particles across ticks. Entries exist only
     * for lights in the current nearest set.
     */
    private static final Map<UUID, Swarm> swarms = new HashMap<>();

    /**
     * The world seen on the previous tick. It is compared by identity to detect a world change,
     * and the static readers use it to reject stale lights.
     */
    private static class_638 world;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Cleared before the early return below, so the readers see an empty list on ticks
            // with no world or player.
            lights.clear();

            // Drop all particle swarms when the world changes
            if (world != client.field_1687) {
                // Each swarm removes its own particles before the map is emptied, so no particle
                // is left without a swarm that could move or remove it.
                swarms.values().forEach(Swarm::clear);
                swarms.clear();
            }

            world = client.field_1687;

            // With no world or no player the tick stops here, leaving lights empty.
            if (world == null || client.field_1724 == null) {
                return;
            }

            // Soul guide lights are armor stands with a marker name
            for (class_1297 entity : world.method_18112()) {
                // The null check must come before getString is called on the name. Only entities
                // of the cast type are kept, because flameAtlas later casts the first light to it.
                if (!(entity instanceof class_1531) || entity.method_5797() == null) {
                    continue;
                }

                if ("ixbenia_soul_guide_light".equals(entity.method_5797().getString())) {
                    lights.add(entity);
                }
            }

            // Keep only the 8 lights closest to the player
            lights.sort(Comparator.comparingDouble(light ->
                    light.method_19538().method_1025(client.field_1724.method_19538())));

            // The sort key is squared distance, which gives the same order as true distance
            // without a square root. Example: with 11 matches, subList(8, 11) drops the three
            // farthest, leaving indices 0 to 7.
            if (lights.size() > 8) {
                lights.subList(8, lights.size()).clear();
            }

            // Holds the UUIDs of the lights kept this tick; any swarm whose key is not in this set
            // is retired below.
            Set<UUID> active = new HashSet<>();

            for (class_1297 light : lights) {
                active.add(light.method_5667());
                // computeIfAbsent creates a swarm the first time a light enters the nearest eight
                // and reuses that swarm on later ticks.
                swarms.computeIfAbsent(light.method_5667(), ignored -> new Swarm()).tick(client, light);
            }

            // Clears the particles of lights that dropped out or vanished before their entries are
            // removed.
            swarms.entrySet().removeIf(entry -> {
                if (active.contains(entry.getKey())) {
                    return false;
                }

                entry.getValue().clear();
                return true;
            });
        });
    }

    private static final class Swarm {
        private final class_703[] flies = new class_703[3];
        /**
         * Null until the first tick, so the first tick applies no follow movement.
         */
        private class_243 previous;

        void clear() {
            for (class_703 fly : flies) {
                if (fly != null) {
                    fly.method_3085();
                }
            }
        }

        void tick(class_310 client, class_1297 light) {
            // The anchor is one block above the light. position() adds the same 1.0 on y, so the
            // swarm and the shader light share a centre.
            class_243 source = light.method_19538().method_1031(0.0, 1.0, 0.0);

            // The firefly type is looked up by id every tick. If that lookup is not the expected
            // type, the method returns before previous is updated.
            if (!(class_7923.field_41180.method_10223(class_2960.method_60654("minecraft:firefly"))
                    instanceof class_2400 fireflyType)) {
                return;
            }

            for (int index = 0; index < flies.length; index++) {
                class_703 fly = flies[index];

                if (fly != null && fly.method_3086()) {
                    // Follow the light's movement since the last tick
                    if (previous != null) {
                        // Adds the anchor's displacement since the last tick. Example: if the
                        // light moved from x=10 to x=10.5, every live fly shifts by 0.5 on x.
                        fly.method_3069(source.field_1352 - previous.field_1352,
                                source.field_1351 - previous.field_1351,
                                source.field_1350 - previous.field_1350);
                    }

                    class_243 pos = fly.method_3064().method_1005();
                    double dx = pos.field_1352 - source.field_1352;
                    double dy = pos.field_1351 - source.field_1351;
                    double dz = pos.field_1350 - source.field_1350;
                    double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

                    // Pull strays back toward the light
                    if (distance > 0.75) {
                        // The nudge is proportional to the offset and points back at the anchor.
                        // Example: dx=0.9 gives -0.0315 on x.
                        fly.method_34753(-dx * 0.035, -dy * 0.035, -dz * 0.035);
                    }

                    // Clamp to a sphere around the light
                    if (distance > 1.0) {
                        // Past 1.0, the particle is moved back along the same direction to radius
                        // 0.85. That is still beyond 0.75, so the pull keeps acting. Example:
                        // offset (2,0,0) becomes source.x + 0.85.
                        fly.method_3063(
                                source.field_1352 + dx / distance * 0.85,
                                source.field_1351 + dy / distance * 0.85,
                                source.field_1350 + dz / distance * 0.85
                        );
                    }
                }

                // Spawns a replacement at a random angle on a ring of radius 0.3 to 0.65 around
                // the anchor, within ±0.25 vertically, drifting up at 0.005.
                if (fly == null || !fly.method_3086()) {
                    double angle = Math.random() * Math.PI * 2.0;
                    double radius = 0.3 + Math.random() * 0.35;

                    fly = client.field_1713.method_3056(
                            fireflyType,
                            source.field_1352 + Math.cos(angle) * radius,
                            source.field_1351 + (Math.random() - 0.5) * 0.5,
                            source.field_1350 + Math.sin(angle) * radius,
                            0.0,
                            0.005,
                            0.0
                    );

                    // The result is stored even when null; the slot then stays empty and the next
                    // tick tries again.
                    flies[index] = fly;
                }

                if (fly != null) {
                    // Every particle, new or old, is given the same colour factors each tick.
                    fly.method_3084(0.12f, 0.45f, 1.0f);
                }
            }

            // Stored only after all three slots are handled, so the next tick measures
            // displacement from this anchor.
            previous = source;
        }
    }

    /**
     * Atlas UV bounds of the head item worn by the closest light.
     */
    public static Vector4f flameAtlas() {
        class_310 client = class_310.method_1551();
        // The world identity check stops entities of a previous world from being read before the
        // next tick rebuilds the list.
        if (world == null || world != client.field_1687 || lights.isEmpty()) {
            return new Vector4f(0.0f);
        }

        // Index 0 is the nearest light after the tick's sort. The cast holds because the tick loop
        // only adds this entity type.
        class_1531 stand = (class_1531) lights.getFirst();
        class_1799 stack = stand.method_6118(class_1304.field_6169);
        class_1058 sprite = client.method_1480().method_4019(stack, world, stand, 0).method_4711();
        return new Vector4f(sprite.method_4594(), sprite.method_4593(), sprite.method_4577(), sprite.method_4575());
    }

    /**
     * Camera-relative position of the light at the given index, with its radius in w.
     */
    public static Vector4f position(int index) {
        class_310 client = class_310.method_1551();
        // Indexes 0 to 7 are nearest first. A slot past the list size returns all zeros, so w=0
        // marks an unused slot.
        if (world == null || world != client.field_1687 || index >= lights.size()) {
            return new Vector4f(0.0f);
        }

        class_1297 light = lights.get(index);
        if (light.method_31481()) {
            return new Vector4f(0.0f);
        }

        // The position is interpolated with the current frame's partial tick, so the light moves
        // smoothly between ticks.
        class_243 pos = light.method_30950(client.method_60646().method_60637(false));
        class_243 camera = client.field_1773.method_19418().method_19326();

        // Camera-relative, with y raised 1.0 to match the swarm anchor and a fixed radius of 6 in
        // w. Example: a light at (100,64,50) with the camera at (98,65,50) gives (2,0,0,6).
        return new Vector4f(
                (float) (pos.field_1352 - camera.field_1352),
                (float) (pos.field_1351 + 1.0 - camera.field_1351),
                (float) (pos.field_1350 - camera.field_1350),
                6.0f
        );
    }
}
