package com.velnelor.ebicstiers.attribute;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/**
 * Server tick hook for custom attribute effects; the handler currently does nothing.
 */
public final class CustomAttributeHandlers {

    private CustomAttributeHandlers() {
    }

    public static void register() {
        // Runs at the end of every server tick; the listener body is empty.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
        });
    }
}
