// Stand-in for Minecraft's DefaultedRegistry (class_7922): unknown ids give the default value.
package net.minecraft;

public class class_7922<T> extends SimpleRegistry<T> {
    private final class_2960 defaultId;

    public class_7922(class_2960 defaultId, class_5321<? extends class_2378<T>> key, Runnable bootstrap) {
        super(key, bootstrap);
        this.defaultId = defaultId;
    }

    @Override
    public T get(class_2960 id) {
        T value = super.get(id);
        return value != null ? value : super.get(defaultId);
    }

    @Override
    public class_2960 getId(T value) {
        class_2960 id = super.getId(value);
        return id != null ? id : defaultId;
    }
}
