/*
 * Registers the mod's two gameplay items, six icon-only items and one creative tab. The two item
 * fields register themselves in static initializers, so they exist as soon as the class loads,
 * before the no-argument register() body runs. That body then adds the icon items, builds the tab
 * around the two fields and appends them to a vanilla tab. Every item goes through one private
 * helper, so all ids share the MOD_ID namespace.
 */
package com.velnelor.ebicstiers.item;

import com.velnelor.ebicstiers.EbicsTiersMod;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Owns the mod's items and its creative-tab entries.
 */
public final class ModItems {

    // ─── Items ──────────────────────────────────────────────────────────────
    public static final class_1792 REROLL_TEMPLATE = register("reroll_template", RerollSmithingTemplateItem::new, new class_1792.class_1793().method_7889(16));
    /**
     * Built with the plain constructor and default settings. Like REROLL_TEMPLATE, it is
     * registered while the class initializes, so any read of this field already sees the
     * registered instance.
     */
    public static final class_1792 AMALGEM = register("amalgem", class_1792::new, new class_1792.class_1793());

    // ─── Creative tab ───────────────────────────────────────────────────────
    public static final class_5321<class_1761> ITEM_GROUP_KEY = class_5321.method_29179(class_7924.field_44688,
            class_2960.method_60655(EbicsTiersMod.MOD_ID, "main"));

    private ModItems() {}

    /**
     * Builds the id MOD_ID:name and wraps it in a key for the item registry. It passes that key
     * into the settings via method_63686 before the factory builds the item, then returns whatever
     * the registry call returns.
     */
    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_2960 id = class_2960.method_60655(EbicsTiersMod.MOD_ID, name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792 item = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    /**
     * Register a plain item used only as an advancement icon.
     */
    private static void registerAdvancementIcon(String name) {
        // The returned item is discarded, so these icons are reachable only through the registry
        // by id.
        register(name, class_1792::new, new class_1792.class_1793());
    }

    public static void register() {
        // ─── Advancement-icon dummies ───────────────────────────────────
        registerAdvancementIcon("commoner_icon");
        registerAdvancementIcon("uncommoner_icon");
        registerAdvancementIcon("rarity_icon");
        registerAdvancementIcon("epic_ebic_icon");
        registerAdvancementIcon("mythless_icon");
        registerAdvancementIcon("stuff_of_legends_icon");

        // ─── Creative tab ──────────────────────────────────────────────────
        class_2378.method_39197(class_7923.field_44687, ITEM_GROUP_KEY, FabricItemGroup.builder()
                .method_47320(() -> new class_1799(REROLL_TEMPLATE))
                .method_47321(class_2561.method_43471("itemGroup.ebics-tiers.main"))
                .method_47317((displayContext, entries) -> {
                    // Entries appear in the tab in this order, and the tab's icon is a fresh stack
                    // of REROLL_TEMPLATE.
                    entries.method_45421(REROLL_TEMPLATE);
                    entries.method_45421(AMALGEM);
                })
                .method_47324());

        // Also list both items in the vanilla ingredients tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
                .register(entries -> {
                    entries.method_45421(REROLL_TEMPLATE);
                    entries.method_45421(AMALGEM);
                });

        EbicsTiersMod.LOGGER.info("Registered items and creative tab");
    }
}
