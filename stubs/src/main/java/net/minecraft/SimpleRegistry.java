// Stand-in for Minecraft's SimpleRegistry: a registry filled by registration, with tags. Its bootstrap (the class
// whose static init registers the vanilla values) runs before the first read or registration.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class SimpleRegistry<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private Runnable bootstrap;
    private final Map<class_2960, class_6880<T>> byId = new HashMap<>();
    private final Map<T, class_6880<T>> byValue = new IdentityHashMap<>();
    private final List<T> values = new ArrayList<>();
    private final Map<class_6862<T>, class_6885.class_6888<T>> tags = new HashMap<>();

    public SimpleRegistry(class_5321<? extends class_2378<T>> key, Runnable bootstrap) {
        this.key = key;
        this.bootstrap = bootstrap;
    }

    /** Runs the bootstrap once (a no-op when it is the bootstrap that is registering). */
    protected final void boot() {
        Runnable b = bootstrap;
        if (b != null) {
            bootstrap = null;
            b.run();
        }
    }

    @Override
    public class_5321<? extends class_2378<T>> getKey() {
        return key;
    }

    /**
     * Nothing freezes this registry, so registration works at any time, unlike the game's, which
     * throws once it is frozen.
     */
    @Override
    public class_6880<T> register(class_5321<T> key, T value) {
        boot();
        if (byId.containsKey(key.method_29177())) {
            throw new IllegalStateException("Duplicate registration of " + key);
        }
        class_6880<T> entry = new class_6880<>(key, value);
        byId.put(key.method_29177(), entry);
        byValue.put(value, entry);
        values.add(value);
        return entry;
    }

    @Override
    public T get(class_2960 id) {
        boot();
        class_6880<T> entry = byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public class_2960 getId(T value) {
        boot();
        class_6880<T> entry = byValue.get(value);
        return entry == null ? null : entry.getKey().method_29177();
    }

    @Override
    public Optional<class_6880<T>> getEntry(class_2960 id) {
        boot();
        return Optional.ofNullable(byId.get(id));
    }

    /** Adds registered values to a tag. */
    @SafeVarargs
    public final void tag(class_6862<T> tag, T... members) {
        boot();
        class_6885.class_6888<T> list = tags.computeIfAbsent(tag, key -> new class_6885.class_6888<>());
        for (T member : members) {
            list.entries.add(byValue.get(member));
        }
    }

    @Override
    public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) {
        boot();
        return Optional.ofNullable(tags.get(tag));
    }

    @Override
    public Iterator<T> iterator() {
        boot();
        return List.copyOf(values).iterator();
    }
}
