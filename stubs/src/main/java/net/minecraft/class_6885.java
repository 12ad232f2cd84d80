// Stand-in for Minecraft's RegistryEntryList (class_6885) and its Named list (class_6888): a tag's entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    final class class_6888<T> implements class_6885<T> {
        final List<class_6880<T>> entries = new ArrayList<>();

        @Override
        public Iterator<class_6880<T>> iterator() {
            return entries.iterator();
        }
    }
}
