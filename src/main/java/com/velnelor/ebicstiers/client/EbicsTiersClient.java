/*
 * Client startup. It loads the tier color config and registers tooltips once, then rebuilds the
 * tierable item registry from the connection's method_29091 value each time the client joins.
 */
package com.velnelor.ebicstiers.client;

import com.velnelor.ebicstiers.client.config.ClientModConfig;
import com.velnelor.ebicstiers.client.tooltip.TooltipHandler;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

/**
 * Client entrypoint: tooltips, client config, tierable item registry reload on join.
 */
@Environment(EnvType.CLIENT)
public class EbicsTiersClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientModConfig.load();
        TooltipHandler.register();

        // The registry is fed from join-time data, so it is reloaded on every join rather than at
        // startup.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) ->
            TierableItemRegistry.reload(handler.method_29091()));
    }
}
