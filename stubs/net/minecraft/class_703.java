/* Stand-in for Minecraft's particle: moves by its velocity each tick and dies at the end of its lifetime. */
package net.minecraft;

public class class_703 {
    private double x;
    private double y;
    private double z;
    private double vx;
    private double vy;
    private double vz;
    private int age;
    private final int lifetime;
    private boolean dead;
    public float red = 1.0f;
    public float green = 1.0f;
    public float blue = 1.0f;

    class_703(double x, double y, double z, double vx, double vy, double vz, int lifetime) {
        method_3063(x, y, z);
        method_34753(vx, vy, vz);
        this.lifetime = lifetime;
    }

    void tick() {
        if (++age >= lifetime) {
            method_3085();
        } else {
            method_3069(vx, vy, vz);
        }
    }

    public boolean method_3086() {
        return !dead;
    }

    public void method_3085() {
        dead = true;
    }

    public void method_3069(double dx, double dy, double dz) {
        method_3063(x + dx, y + dy, z + dz);
    }

    public void method_3063(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_34753(double vx, double vy, double vz) {
        this.vx = vx;
        this.vy = vy;
        this.vz = vz;
    }

    public void method_3084(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public class_238 method_3064() {
        return new class_238(x - 0.1, y - 0.1, z - 0.1, x + 0.1, y + 0.1, z + 0.1);
    }
}
