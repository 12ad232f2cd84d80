/*
 * Registers this mod's settings screen with Mod Menu: Mod Menu calls the returned factory with its
 * current screen, which ModConfigScreenFactory.create keeps as the parent to return to.
 */
package com.velnelor.ebicstiers.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ModConfigScreenFactory::create;
    }
}
