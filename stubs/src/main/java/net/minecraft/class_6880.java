// Stand-in for Minecraft's RegistryEntry (class_6880): a registered value with its key (one per value).
package net.minecraft;

public final class class_6880<T> {
    private final class_5321<T> key;
    private final T value;

    class_6880(class_5321<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    public T comp_349() {
        return value;
    }

    public class_5321<T> getKey() {
        return key;
    }

    public boolean method_40225(class_5321<T> key) {
        return this.key.equals(key);
    }

    @Override
    public String toString() {
        return "Reference{" + key + "=" + value + "}";
    }
}
