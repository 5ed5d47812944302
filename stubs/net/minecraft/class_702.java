/* Stand-in for Minecraft's particle manager: spawns particles and ticks them until they die. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_702 {
    public int lifetime = 60;
    public final List<class_703> particles = new ArrayList<>();

    public class_703 method_3056(class_2396<?> type, double x, double y, double z, double vx, double vy, double vz) {
        class_703 particle = new class_703(new class_243(x, y, z), new class_243(vx, vy, vz), lifetime);
        particles.add(particle);
        return particle;
    }

    void tick() {
        particles.forEach(class_703::tick);
        particles.removeIf(particle -> !particle.method_3086());
    }
}
