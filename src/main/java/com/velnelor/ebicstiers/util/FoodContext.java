package com.velnelor.ebicstiers.util;

import net.minecraft.class_1657;

/** Scoped holder for the player eating the current food item. */
public final class FoodContext {

    /**
     * Per-thread slot, so a player set on one thread is never seen by another; clear it when
     * eating finishes.
     */
    private static final ThreadLocal<class_1657> CURRENT_PLAYER = new ThreadLocal<>();

    private FoodContext() {}

    /** Sets the current player context. */
    public static void set(class_1657 player) {
        CURRENT_PLAYER.set(player);
    }

    /** Returns the current player context, or {@code null}. */
    public static class_1657 get() {
        return CURRENT_PLAYER.get();
    }

    /** Clears the current player context. */
    public static void clear() {
        CURRENT_PLAYER.remove();
    }
}
