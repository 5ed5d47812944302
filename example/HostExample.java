/*
 * The host's part: starts the stand-in game, joins a server with two soul guide lights and a balloon
 * helper in the world, ticks, renders and draws, and prints what the mod computed.
 */
import java.util.List;

import net.irisshaders.iris.gl.uniform.UniformHolder;
import net.irisshaders.iris.shaderpack.properties.PackDirectives;
import net.irisshaders.iris.uniforms.CommonUniforms;
import net.irisshaders.iris.uniforms.FrameUpdateNotifier;
import net.minecraft.*;

public class HostExample {
    public static void main(String[] args) throws Exception {
        class_310 client = class_310.start();
        client.field_1687 = new class_638();
        client.field_1724 = new class_1297();
        // Both lights carry the exact marker name through soulGuideLight. Only near wears a stack
        // in slot field_6169, and SoulGuideLightingTest expects soulGuideFlameAtlas to come from
        // the nearest light's stack, here this one with model data 2025.
        class_1531 near = soulGuideLight(2, 0);
        near.equipment.put(class_1304.field_6169, item(2025, "Soul Guide Lantern"));
        class_1531 far = soulGuideLight(9, 4);
        class_1308 balloon = new class_1308();
        // RenderMixinTest hides a mob like this in first person, together with its leash: type
        // field_6132, invisible and leashed to the player.
        balloon.type = class_1299.field_6132;
        balloon.invisible = true;
        balloon.leashHolder = client.field_1724;
        client.field_1687.entities.addAll(List.of(client.field_1724, near, far, balloon));
        class_634 server = new class_634();
        // Without this channel on the server no perspective report is sent, and server.received
        // stays empty.
        server.channels.add(class_2960.method_60655("ixbenia_shop", "cosmetic_perspective"));
        client.join(server);

        FrameUpdateNotifier notifier = new FrameUpdateNotifier();
        UniformHolder uniforms = new UniformHolder(notifier);
        // The uniforms are registered before any frame. UniformHolder reads each one again at
        // every onNewFrame, so the values printed below are those of the twelfth frame.
        CommonUniforms.generalCommonUniforms(uniforms, notifier, new PackDirectives());
        client.field_1773.camera.position = new class_243(0, 1, 0);
        for (int tick = 1; tick <= 12; tick++) {
            // Third person on ticks 4 and 5 only, so the perspective changes before tick 4 and
            // again before tick 6. PerspectiveReportTest expects one report for each change.
            client.field_1690.perspective = tick == 4 || tick == 5 ? class_5498.THIRD_PERSON_BACK : class_5498.FIRST_PERSON;
            client.tick();
            // The light moves after the tick, so at the next tick its fireflies shift by the same
            // 0.1; SoulGuideLightingTest checks this with a 0.3 move.
            near.setPosition(2 + tick * 0.1, 0, 0);
            // Set before onNewFrame because the frame reads light positions blended by this
            // fraction.
            client.method_60646().partialTick = 0.5f;
            notifier.onNewFrame();
        }

        server.received.forEach(payload -> System.out.println("server decoded " + payload));
        for (class_703 fly : client.field_1713.particles) {
            class_243 at = fly.method_3064().method_1005();
            System.out.printf("firefly at (%.2f, %.2f, %.2f), colour (%.2f, %.2f, %.2f)%n",
                    at.field_1352, at.field_1351, at.field_1350, fly.red, fly.green, fly.blue);
        }
        // With only two lights, soulGuideLight2 prints a zero vector.
        for (String name : List.of("soulGuideFlameAtlas", "soulGuideLight0", "soulGuideLight1", "soulGuideLight2")) {
            System.out.println(name + " = " + uniforms.value(name));
        }
        for (class_5498 perspective : List.of(class_5498.FIRST_PERSON, class_5498.THIRD_PERSON_BACK)) {
            client.field_1690.perspective = perspective;
            class_4597 buffers = new class_4597();
            // In first person the balloon and its leash are expected to record nothing; in third
            // person each records one draw.
            new class_897<>().method_3936(balloon, 0, 0.5f, new class_4587(), buffers, 0xF0);
            System.out.println(perspective + ": balloon draws " + buffers.entities.size() + ", leash draws " + buffers.leashes.size());
        }
        class_4597 buffers = new class_4597();
        // Model data 117 in mode field_4317 should give seventeen item draws, with model data
        // 11701 to 11717, all in mode field_4316.
        client.method_1480().method_23179(item(117, null), class_811.field_4317, false, new class_4587(), buffers, 0xA0, 0, null);
        // The named lantern with model data 25 in mode field_4316 should print light 0xF000F0, not
        // the 0xA0 passed in.
        client.method_1480().method_23179(item(25, "Soul Guide Lantern"), class_811.field_4316, false, new class_4587(), buffers, 0xA0, 0, null);
        for (class_4597.ItemDraw draw : buffers.items) {
            System.out.printf("item draw: model data %d, mode %s, light 0x%X%n",
                    draw.stack().method_57824(class_9334.field_49637).comp_2382(), draw.mode(), draw.light());
        }
    }

    private static class_1531 soulGuideLight(double x, double z) {
        class_1531 stand = new class_1531();
        stand.customName = new class_2561("ixbenia_soul_guide_light");
        stand.setPosition(x, 0, z);
        return stand;
    }

    private static class_1799 item(int modelData, String name) {
        class_1799 stack = new class_1799(class_1802.field_23254);
        stack.method_57379(class_9334.field_49637, new class_9280(modelData));
        if (name != null) {
            stack.method_57379(class_9334.field_49631, new class_2561(name));
        }
        return stack;
    }
}
