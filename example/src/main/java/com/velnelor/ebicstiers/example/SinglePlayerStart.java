package com.velnelor.ebicstiers.example;

import net.minecraft.client.main.Main;

/**
 * Starts a single-player game with Ebic's Tiers loaded (the loader's Mixin agent applies its mixins)
 * and lets a player join.
 */
public final class SinglePlayerStart {
    /**
     * Only an entry point with a static method, so it is never instantiated.
     */
    private SinglePlayerStart() {
    }

    public static void main(String[] args) {
        // Passes the arguments unchanged to the game's own entry point.
        Main.main(args);
    }
}
