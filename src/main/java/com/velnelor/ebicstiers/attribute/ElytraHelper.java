/*
 * Returns the entity's chest stack when it is tierable gear in the ELYTRA category, otherwise
 * class_1799.field_8037.
 */
package com.velnelor.ebicstiers.attribute;

import com.velnelor.ebicstiers.tier.GearCategory;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

/**
 * Helpers for equipped elytras (chest slot).
 */
public final class ElytraHelper {

    private ElytraHelper() {
    }

    public static class_1799 getEquippedElytra(class_1309 entity) {
        class_1799 chest = entity.method_6118(class_1304.field_6174);
        if (chest.method_7960()) {
            return class_1799.field_8037;
        }
        // orElse(null) lets unregistered items fail the comparison instead of throwing.
        return TierableItemRegistry.getCategory(chest.method_7909()).orElse(null) == GearCategory.ELYTRA
                ? chest
                : class_1799.field_8037;
    }
}
