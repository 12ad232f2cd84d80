/*
 * Adds one extra pool of reroll templates to eight vanilla chest loot tables as they load. The
 * MODIFY listener filters first by source, then by id, and only then appends its pool to the table
 * builder.
 */
package com.velnelor.ebicstiers.loot;

import com.velnelor.ebicstiers.item.ModItems;

import java.util.Set;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

/**
 * Adds a small chance to obtain reroll templates from a selection of
 * vanilla chest loot tables.
 *
 * <p>Modifies the built-in loot tables in-place via Fabric's
 * {@link LootTableEvents#MODIFY}.
 */
public final class RerollTemplateLoot {

    /**
     * Matched against the identifier of the table's key, so a table not listed here is never
     * changed.
     */
    private static final Set<class_2960> TARGET_CHESTS = Set.of(
            class_2960.method_60656("chests/abandoned_mineshaft"),
            class_2960.method_60656("chests/village/village_armorer"),
            class_2960.method_60656("chests/village/village_weaponsmith"),
            class_2960.method_60656("chests/stronghold_crossing"),
            class_2960.method_60656("chests/stronghold_corridor"),
            class_2960.method_60656("chests/stronghold_library"),
            class_2960.method_60656("chests/desert_pyramid"),
            class_2960.method_60656("chests/jungle_temple")
    );

    private RerollTemplateLoot() {}

    public static void register() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Tables whose source is not builtin, such as ones supplied by a data pack, keep their
            // contents untouched.
            if (!source.isBuiltin()) return;
            class_2960 id = key.method_29177();
            if (!TARGET_CHESTS.contains(id)) return;

            // 10% chance of 1-3 templates.
            class_55.class_56 pool = class_55.method_347()
                    .method_351(class_77.method_411(ModItems.REROLL_TEMPLATE)
                            .method_438(class_141.method_621(class_5662.method_32462(1.0F, 3.0F))))
                    .method_356(class_219.method_932(0.10f));

            // Added as a separate pool, so the table's existing pools and their loot stay as they
            // were and the template roll is made on its own.
            tableBuilder.method_336(pool);
        });
    }
}
