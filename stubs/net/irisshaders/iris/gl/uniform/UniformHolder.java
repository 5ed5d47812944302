/* Stand-in for Iris's uniform holder: keeps each uniform's supplier and reads it again on every new frame. */
package net.irisshaders.iris.gl.uniform;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.irisshaders.iris.uniforms.FrameUpdateNotifier;

import org.joml.Vector4f;

public class UniformHolder {
    private final Map<String, Supplier<Vector4f>> suppliers = new LinkedHashMap<>();
    private final Map<String, Vector4f> values = new HashMap<>();

    public UniformHolder(FrameUpdateNotifier notifier) {
        notifier.addListener(() -> suppliers.forEach((name, supplier) -> values.put(name, supplier.get())));
    }

    public UniformHolder uniform4f(UniformUpdateFrequency frequency, String name, Supplier<Vector4f> value) {
        suppliers.put(name, value);
        return this;
    }

    /** The value read at the latest frame, or null before the first. */
    public Vector4f value(String name) {
        return values.get(name);
    }
}
