// Stand-in for Minecraft's ComponentMap (class_9323): an item's default components.
package net.minecraft;

import java.util.Map;

public final class class_9323 {
    private final Map<class_9331<?>, Object> values;

    public class_9323(Map<class_9331<?>, Object> values) {
        this.values = Map.copyOf(values);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) values.get(type);
    }
}
