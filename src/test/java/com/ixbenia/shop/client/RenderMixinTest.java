/*
 * Checks three render hooks by reading back what a fresh class_4597 recorded. In first person, a
 * field_6132 mob leashed to the local player that is invisible, tagged or named
 * ixbenia_shop_balloon is not drawn and its leash is dropped, while third person draws all. Model
 * data 117 and 118 in mode field_4317 split into seventeen part draws. Certain named lanterns draw
 * at 0xF000F0 in mode field_4316 only.
 */
package com.ixbenia.shop.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.*;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class RenderMixinTest {
    /**
     * Every mob here is of type field_6132; the cases differ only in holder, invisibility, tag and
     * name.
     */
    private static class_1308 leashed(class_1297 holder, boolean invisible) {
        class_1308 mob = new class_1308();
        mob.leashHolder = holder;
        mob.type = class_1299.field_6132;
        mob.invisible = invisible;
        return mob;
    }

    private static class_4597 render(List<class_1308> entities) {
        class_4597 buffers = new class_4597();
        entities.forEach(entity -> new class_897<>().method_3936(entity, 0, 0.5f, new class_4587(), buffers, 0xA0));
        return buffers;
    }

    private static class_4597 draw(class_1799 stack, class_811 mode, class_4587 matrices) {
        class_4597 buffers = new class_4597();
        class_310.method_1551().method_1480().method_23179(stack, mode, false, matrices, buffers, 0xA0, 0, null);
        return buffers;
    }

    /**
     * Reads the field_49637 value of each recorded stack, in draw order.
     */
    private static List<Integer> modelData(class_4597 buffers) {
        return buffers.items.stream().map(item -> item.stack().method_57824(class_9334.field_49637).comp_2382()).toList();
    }

    @Test
    void firstPersonHidesTheLocalPlayersBalloonHelpersAndLeashesOnly() throws Exception {
        class_310 client = Scene.fresh();
        class_1308 tagged = leashed(client.field_1724, false);
        tagged.tags.add("ixbenia_shop_balloon");
        class_1308 named = leashed(client.field_1724, false);
        named.customName = new class_2561("ixbenia_shop_balloon");
        class_1308 visible = leashed(client.field_1724, false);
        class_1297 other = new class_1297();
        class_1308 othersBalloon = leashed(other, true);
        // visible is an ordinary leashed mob, and othersBalloon is invisible but held by another
        // entity, so these two alone draw in first person.
        List<class_1308> all = List.of(tagged, named, leashed(client.field_1724, true), visible, othersBalloon);

        class_4597 firstPerson = render(all);
        assertEquals(List.of(visible, othersBalloon), firstPerson.entities);
        // A leash is recorded as the pair of mob and holder; only othersBalloon's remains.
        assertEquals(List.of(List.of(othersBalloon, other)), firstPerson.leashes);
        client.field_1690.perspective = class_5498.THIRD_PERSON_BACK;
        class_4597 thirdPerson = render(all);
        assertEquals(all, thirdPerson.entities);
        assertEquals(5, thirdPerson.leashes.size());
    }

    @Test
    void cornBalloonsDrawTheirSeventeenPartsInTheGui() throws Exception {
        Scene.fresh();
        for (int balloon : new int[] {117, 118}) {
            class_4587 matrices = new class_4587();
            class_4597 buffers = draw(Scene.stack(balloon, null), class_811.field_4317, matrices);
            // For 117 the parts are 11701 to 11717, each being balloon * 100 + part.
            assertEquals(IntStream.rangeClosed(1, 17).map(part -> balloon * 100 + part).boxed().toList(), modelData(buffers));
            buffers.items.forEach(item -> assertEquals(class_811.field_4316, item.mode()));
            // The parts are scaled (m00 about 0.172), yet the caller's matrix stack is back at
            // identity afterwards.
            assertEquals(0.17187323f, buffers.items.getFirst().pose().m00(), 1e-7);
            assertEquals(new Matrix4f(), matrices.pose());
        }
        // 116 is not split, nor is 117 in another mode.
        assertEquals(List.of(116), modelData(draw(Scene.stack(116, null), class_811.field_4317, new class_4587())));
        assertEquals(List.of(117), modelData(draw(Scene.stack(117, null), class_811.field_4316, new class_4587())));
    }

    @Test
    void litSoulGuideLanternsDrawAtFullBrightnessInHeadModeOnly() throws Exception {
        Scene.fresh();
        for (int modelData : new int[] {24, 27, 29, 2029, 23, 28}) {
            // Here 24, 27, 29 and 2029 draw at full brightness, while 23 and 28 keep the 0xA0
            // passed in.
            int light = modelData == 23 || modelData == 28 ? 0xA0 : 0xF000F0;
            assertEquals(light, draw(Scene.stack(modelData, "Soul Guide Lantern"), class_811.field_4316, new class_4587())
                    .items.getFirst().light());
        }
        // Another name, or no name, keeps 0xA0 even with model data 25, and so does mode
        // field_4317.
        for (class_1799 stack : List.of(Scene.stack(25, "Soul Guide Lamp"), Scene.stack(25, null))) {
            assertEquals(0xA0, draw(stack, class_811.field_4316, new class_4587()).items.getFirst().light());
        }
        assertEquals(0xA0, draw(Scene.stack(25, "Soul Guide Lantern"), class_811.field_4317, new class_4587())
                .items.getFirst().light());
    }
}
