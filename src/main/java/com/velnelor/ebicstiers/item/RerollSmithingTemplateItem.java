/*
 * Defines the reroll template item by handing the superclass four text components and two texture
 * lists. The text components are built from keys under item.ebics-tiers.reroll_template, and each
 * list holds one empty-slot texture id for one of the two input slots. The class adds no behavior
 * of its own.
 */
package com.velnelor.ebicstiers.item;

import com.velnelor.ebicstiers.EbicsTiersMod;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_8052;

public class RerollSmithingTemplateItem extends class_8052 {
    private static final class_2561 APPLIES_TO = class_2561.method_43471("item.ebics-tiers.reroll_template.applies_to");
    private static final class_2561 INGREDIENTS = class_2561.method_43471("item.ebics-tiers.reroll_template.ingredients");
    private static final class_2561 BASE_SLOT = class_2561.method_43471("item.ebics-tiers.reroll_template.base_slot_description");
    private static final class_2561 ADDITIONS_SLOT = class_2561.method_43471("item.ebics-tiers.reroll_template.additions_slot_description");

    private static final List<class_2960> EMPTY_BASE_SLOT_TEXTURES = List.of(
            class_2960.method_60655(EbicsTiersMod.MOD_ID, "container/slot/tiered_tool")
    );

    private static final List<class_2960> EMPTY_ADDITIONS_SLOT_TEXTURES = List.of(
            class_2960.method_60655(EbicsTiersMod.MOD_ID, "container/slot/amethyst_shard")
    );

    /**
     * Arguments must stay in this order: the four text fields share one type, so swapping two
     * would still compile but show the wrong text.
     */
    public RerollSmithingTemplateItem(class_1792.class_1793 settings) {
        super(APPLIES_TO, INGREDIENTS, BASE_SLOT, ADDITIONS_SLOT, EMPTY_BASE_SLOT_TEXTURES, EMPTY_ADDITIONS_SLOT_TEXTURES, settings);
    }
}
