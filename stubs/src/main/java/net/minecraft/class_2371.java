// Stand-in for Minecraft's DefaultedList (class_2371): a fixed-size list filled with a default, or a growable one.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Here remove and clear throw; the game's list removes from growable lists and clear refills fixed
 * ones with the default.
 */
public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;

    private class_2371(List<E> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> ofSize(int size, E defaultValue) {
        Object[] values = new Object[size];
        Arrays.fill(values, Objects.requireNonNull(defaultValue));
        return new class_2371<>((List<E>) Arrays.asList(values));
    }

    public static <E> class_2371<E> of() {
        return new class_2371<>(new ArrayList<>());
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public E set(int index, E value) {
        return delegate.set(index, Objects.requireNonNull(value));
    }

    @Override
    public void add(int index, E value) {
        delegate.add(index, Objects.requireNonNull(value));
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
