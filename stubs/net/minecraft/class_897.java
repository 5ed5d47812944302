/* Stand-in for Minecraft's entity renderer: records the entity's draw, then its leash's. */
package net.minecraft;

import java.util.List;

public class class_897<T extends class_1297> {
    /**
     * Draws nothing and shows no name label, unlike Minecraft; it records the entity, then any
     * leash pair.
     */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 buffers, int light) {
        buffers.entities.add(entity);
        if (entity instanceof class_9817 leashable && leashable.method_60952() != null) {
            method_4073(entity, tickDelta, matrices, buffers, leashable.method_60952());
        }
    }

    private <E extends class_1297> void method_4073(T entity, float tickDelta, class_4587 matrices,
            class_4597 buffers, E holder) {
        buffers.leashes.add(List.of(entity, holder));
    }
}
