/* Stand-in for Minecraft's bounding box. */
package net.minecraft;

/**
 * Corners are kept as passed, unlike Minecraft's box, which sorts each axis.
 */
public record class_238(class_243 min, class_243 max) {
    public class_243 method_1005() {
        return min.method_1031((max.field_1352 - min.field_1352) / 2, (max.field_1351 - min.field_1351) / 2,
                (max.field_1350 - min.field_1350) / 2);
    }
}
