// Stand-in for Minecraft's Registry (class_2378): ids to values, in registration order.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_2378<T> extends class_7225.class_7226<T>, Iterable<T> {
    class_5321<? extends class_2378<T>> getKey();

    T get(class_2960 id);

    class_2960 getId(T value);

    /** Registers the value and returns its entry. */
    class_6880<T> register(class_5321<T> key, T value);

    /** Codec of entries, written as their id. */
    default Codec<class_6880<T>> getEntryCodec() {
        return class_2960.CODEC.xmap(id -> getEntry(id).orElseThrow(() -> new IllegalArgumentException("Unknown id " + id)),
                entry -> entry.getKey().method_29177());
    }

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return method_39197(registry, class_5321.method_29179(registry.getKey(), id), value);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        registry.register(key, value);
        return value;
    }
}
