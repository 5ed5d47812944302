/* Stand-in for Minecraft's packet codec. */
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
    void encode(B buffer, V value);

    V decode(B buffer);

    static <B, C, T> class_9139<B, C> method_56434(class_9139<? super B, T> codec, Function<C, T> getter,
            Function<T, C> constructor) {
        return new class_9139<>() {
            @Override
            public void encode(B buffer, C value) {
                codec.encode(buffer, getter.apply(value));
            }

            @Override
            public C decode(B buffer) {
                return constructor.apply(codec.decode(buffer));
            }
        };
    }
}
