/* Stand-in for Minecraft's 3D vector. */
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public double method_1025(class_243 other) {
        double dx = field_1352 - other.field_1352;
        double dy = field_1351 - other.field_1351;
        double dz = field_1350 - other.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_1031(double dx, double dy, double dz) {
        return new class_243(field_1352 + dx, field_1351 + dy, field_1350 + dz);
    }
}
