// Stand-in for Fabric API's Event: listeners registered in order, one invoker that calls them all.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.function.Function;

/**
 * Register grows a copied handler array and rebuilds the invoker, so fetch invoker() anew
 * afterwards.
 */
public final class Event<T> {
    private final Function<T[], T> invokerFactory;
    private T[] handlers;
    private T invoker;

    @SuppressWarnings("unchecked")
    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.invokerFactory = invokerFactory;
        this.handlers = (T[]) Array.newInstance(type, 0);
        this.invoker = invokerFactory.apply(handlers);
    }

    public void register(T listener) {
        T[] grown = java.util.Arrays.copyOf(handlers, handlers.length + 1);
        grown[handlers.length] = listener;
        handlers = grown;
        invoker = invokerFactory.apply(handlers);
    }

    public T invoker() {
        return invoker;
    }
}
