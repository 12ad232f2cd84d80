/*
 * Sets up the mod once at load. It reads the config, registers components and items, and prepares
 * the tierable item registry, attribute handling, acquisition, reset and loot hooks. It then
 * attaches server-start, player-join and command callbacks. The config is loaded before every
 * other step, and the registry is initialised here but refilled each time a server starts.
 */
package com.velnelor.ebicstiers;

import com.velnelor.ebicstiers.advancement.AdvancementHelper;
import com.velnelor.ebicstiers.attribute.AttributeApplicator;
import com.velnelor.ebicstiers.attribute.CustomAttributeHandlers;
import com.velnelor.ebicstiers.command.TierCommand;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.config.ModConfig;
import com.velnelor.ebicstiers.event.AcquisitionEvents;
import com.velnelor.ebicstiers.event.TierResetEvents;
import com.velnelor.ebicstiers.item.ModItems;
import com.velnelor.ebicstiers.loot.RerollTemplateLoot;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EbicsTiersMod implements ModInitializer {
    public static final String MOD_ID = "ebics-tiers";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModConfig.load();

        ModComponents.register();
        ModItems.register();

        TierableItemRegistry.init();
        // The reload runs on every server start rather than once, so the registry is rebuilt from
        // a value taken from the server being started.
        ServerLifecycleEvents.SERVER_STARTING.register(server ->
                TierableItemRegistry.reload(server.method_30611()));

        AttributeApplicator.init();
        CustomAttributeHandlers.register();

        AcquisitionEvents.register();
        TierResetEvents.register();
        RerollTemplateLoot.register();
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                server.execute(() -> AdvancementHelper.unlockTab(handler.field_14140)));

        CommandRegistrationCallback.EVENT.register(TierCommand::register);

        LOGGER.info("Ebic's Tiers initialized");
    }
}
