// Stand-in for Minecraft's DynamicRegistryManager (class_5455) and its Immutable form (class_6890): every registry
// by its key. vanilla() gives the manager over the game's registries (the server and client hand it out).
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    interface class_6890 extends class_5455 {
    }

    static class_6890 vanilla() {
        return new class_6890() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) {
                for (class_2378<?> registry : class_7923.ALL) {
                    if (registry.getKey().equals(key)) {
                        return (class_7225.class_7226<T>) registry;
                    }
                }
                throw new IllegalStateException("Missing registry " + key);
            }
        };
    }
}
