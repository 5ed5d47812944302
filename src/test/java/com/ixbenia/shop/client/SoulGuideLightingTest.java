/*
 * Checks the fireflies and shader uniforms made for lights, meaning class_1531 entities whose
 * custom name is exactly ixbenia_soul_guide_light. Each of the eight nearest gets three particles
 * coloured 0.12, 0.45, 1.0 around a point one block above it. They follow its moves, are pulled
 * back to 0.85 from that point and are replaced when removed. Uniforms carry the sprite of the
 * nearest light's field_6169 stack and camera-relative light positions, with zero where none
 * applies.
 */
package com.ixbenia.shop.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.irisshaders.iris.gl.uniform.UniformHolder;
import net.irisshaders.iris.shaderpack.properties.PackDirectives;
import net.irisshaders.iris.uniforms.CommonUniforms;
import net.irisshaders.iris.uniforms.FrameUpdateNotifier;
import net.minecraft.*;

import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

class SoulGuideLightingTest {
    private static final String MARKER = "ixbenia_soul_guide_light";

    /**
     * Keeps live particles (method_3086) whose box centre lies within radius of the point one
     * block above the light; 1e-9 absorbs rounding at the edge.
     */
    private static List<class_703> fliesAround(class_310 client, class_1531 light, double radius) {
        class_243 anchor = light.method_19538().method_1031(0, 1, 0);
        return client.field_1713.particles.stream().filter(class_703::method_3086)
                .filter(fly -> fly.method_3064().method_1005().method_1025(anchor) <= radius * radius + 1e-9).toList();
    }

    @Test
    void theEightNearestMarkedArmorStandsGetThreeBlueFireflies() throws Exception {
        class_310 client = Scene.fresh();
        List<class_1531> lights = new ArrayList<>();
        for (int index = 0; index < 9; index++) {
            lights.add(Scene.light(client, 3 + 3 * index, MARKER));
        }
        // Neither the name with a trailing space nor notAStand, a class_1308 with the exact name,
        // counts. Of the nine lights at x 3 to 27, the eight nearest give 8 × 3 = 24 particles.
        Scene.light(client, -3, MARKER + " ");
        class_1308 notAStand = new class_1308();
        notAStand.customName = new class_2561(MARKER);
        client.field_1687.entities.add(notAStand);
        client.tick();

        assertEquals(24, client.field_1713.particles.size());
        for (class_1531 light : lights.subList(0, 8)) {
            List<class_703> flies = fliesAround(client, light, 0.75);
            assertEquals(3, flies.size());
            flies.forEach(fly -> assertEquals(List.of(0.12f, 0.45f, 1.0f), List.of(fly.red, fly.green, fly.blue)));
        }

        // At x 60 the first light drops out of the eight nearest, so the one at x 27 gets
        // fireflies instead.
        lights.getFirst().setPosition(60, 0, 0);
        client.tick();
        assertEquals(0, fliesAround(client, lights.getFirst(), 1).size());
        assertEquals(3, fliesAround(client, lights.get(8), 1).size());
        client.field_1687 = new class_638();
        client.tick();
        assertTrue(client.field_1713.particles.stream().noneMatch(class_703::method_3086));
    }

    @Test
    void firefliesFollowTheirLightAreHeldNearItAndRespawn() throws Exception {
        class_310 client = Scene.fresh();
        class_1531 light = Scene.light(client, 2, MARKER);
        client.tick();
        List<class_703> flies = fliesAround(client, light, 0.75);
        List<Double> before = flies.stream().map(fly -> fly.method_3064().method_1005().field_1352).toList();
        light.setPosition(2.3, 0, 0);
        client.tick();
        for (int index = 0; index < 3; index++) {
            assertEquals(before.get(index) + 0.3, flies.get(index).method_3064().method_1005().field_1352, 1e-9);
        }

        // This fly ends up 3 from the anchor at (2.3, 1, 0) and must be pulled back to exactly
        // 0.85; fly 1 is removed and must be replaced.
        flies.get(0).method_3063(5.3, 1, 0);
        flies.get(1).method_3085();
        client.tick();
        class_243 anchor = light.method_19538().method_1031(0, 1, 0);
        assertEquals(0.85, Math.sqrt(flies.get(0).method_3064().method_1005().method_1025(anchor)), 1e-9);
        assertEquals(3, fliesAround(client, light, 0.85).size());
    }

    @Test
    void uniformsHoldTheNearestHeadSpriteAndCameraRelativeLights() throws Exception {
        class_310 client = Scene.fresh();
        Scene.light(client, 10, MARKER);
        class_1531 near = Scene.light(client, 2, MARKER);
        class_1799 lantern = Scene.stack(2025, null);
        near.equipment.put(class_1304.field_6169, lantern);
        FrameUpdateNotifier notifier = new FrameUpdateNotifier();
        UniformHolder uniforms = new UniformHolder(notifier);
        CommonUniforms.generalCommonUniforms(uniforms, notifier, new PackDirectives());
        client.field_1773.camera.position = new class_243(1, 1, 0);
        client.tick();
        near.setPosition(3, 0, 0);
        // The expected x of 1.25 matches the near light a quarter of the way from x 2 to 3, less
        // the camera's x of 1; the far light gives 10 - 1 = 9.
        client.method_60646().partialTick = 0.25f;
        notifier.onNewFrame();

        class_1058 sprite = client.method_1480().method_4019(lantern, null, near, 0).method_4711();
        assertEquals(new Vector4f(sprite.method_4594(), sprite.method_4593(), sprite.method_4577(), sprite.method_4575()),
                uniforms.value("soulGuideFlameAtlas"));
        assertEquals(new Vector4f(1.25f, 0, 0, 6), uniforms.value("soulGuideLight0"));
        assertEquals(new Vector4f(9, 0, 0, 6), uniforms.value("soulGuideLight1"));
        assertEquals(new Vector4f(0), uniforms.value("soulGuideLight2"));
        // At the next frame slot 0 reads zero; the far light does not move into it.
        near.removed = true;
        notifier.onNewFrame();
        assertEquals(new Vector4f(0), uniforms.value("soulGuideLight0"));
        client.field_1687 = new class_638();
        notifier.onNewFrame();
        assertEquals(new Vector4f(0), uniforms.value("soulGuideLight1"));
        assertEquals(new Vector4f(0), uniforms.value("soulGuideFlameAtlas"));
    }
}
