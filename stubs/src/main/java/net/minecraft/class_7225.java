// Stand-in for Minecraft's RegistryWrapper (class_7225), its Impl (class_7226) and WrapperLookup (class_7874):
// read access to a registry's entries and tags.
package net.minecraft;

import java.util.Optional;

public interface class_7225<T> {
    Optional<class_6880<T>> getEntry(class_2960 id);

    /** The tag's entries, empty when the registry has no such tag. */
    Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag);

    interface class_7226<T> extends class_7225<T> {
    }

    interface class_7874 {
        <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registry);
    }
}
