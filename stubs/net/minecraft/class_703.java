/* Stand-in for Minecraft's particle: moves by its velocity each tick and dies at the end of its lifetime. */
package net.minecraft;

public class class_703 {
    private class_243 position;
    private class_243 velocity;
    private int age;
    private final int lifetime;
    private boolean dead;
    public float red = 1.0f;
    public float green = 1.0f;
    public float blue = 1.0f;

    class_703(class_243 position, class_243 velocity, int lifetime) {
        this.position = position;
        this.velocity = velocity;
        this.lifetime = lifetime;
    }

    /**
     * Moves with no gravity, friction or collision, and dies once the incremented age reaches
     * lifetime; Minecraft checks age before incrementing, so its particles live one tick longer.
     */
    void tick() {
        if (++age >= lifetime) {
            method_3085();
        } else {
            method_3069(velocity.field_1352, velocity.field_1351, velocity.field_1350);
        }
    }

    public boolean method_3086() {
        return !dead;
    }

    public void method_3085() {
        dead = true;
    }

    public void method_3069(double dx, double dy, double dz) {
        position = position.method_1031(dx, dy, dz);
    }

    public void method_3063(double x, double y, double z) {
        position = new class_243(x, y, z);
    }

    public void method_34753(double vx, double vy, double vz) {
        velocity = new class_243(vx, vy, vz);
    }

    public void method_3084(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public class_238 method_3064() {
        return new class_238(position.method_1031(-0.1, -0.1, -0.1), position.method_1031(0.1, 0.1, 0.1));
    }
}
