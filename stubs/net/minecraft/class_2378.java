/* Stand-in for Minecraft's registry: entries by identifier. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    /**
     * Repeated ids overwrite here, where Minecraft's registry throws.
     */
    public void register(class_2960 id, T entry) {
        entries.put(id, entry);
    }

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }
}
