/* Stand-in for Minecraft's entity: position, identity and the flags the host sets. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Unlike Minecraft's entity, it needs no type or world to build; the host sets its fields, and
 * only startTick moves the interpolation start.
 */
public class class_1297 {
    public UUID uuid = UUID.randomUUID();
    public class_1299 type;
    public class_2561 customName;
    public boolean invisible;
    public boolean removed;
    public final Set<String> tags = new HashSet<>();
    private class_243 position = new class_243(0, 0, 0);
    private class_243 previousPosition = position;

    public void setPosition(double x, double y, double z) {
        position = new class_243(x, y, z);
    }

    void startTick() {
        previousPosition = position;
    }

    public class_243 method_19538() {
        return position;
    }

    public class_243 method_30950(float partialTick) {
        return previousPosition.method_1031((position.field_1352 - previousPosition.field_1352) * partialTick,
                (position.field_1351 - previousPosition.field_1351) * partialTick,
                (position.field_1350 - previousPosition.field_1350) * partialTick);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public boolean method_31481() {
        return removed;
    }

    public Set<String> method_5752() {
        return tags;
    }

    public class_1299 method_5864() {
        return type;
    }

    public boolean method_5767() {
        return invisible;
    }
}
