/*
 * Adds a weapon's ARROW_DAMAGE tier value to a projectile's stored damage through the mixin
 * accessor. It also finds the weapon stack a projectile carries; only class_1665 projectiles have
 * one, and all others yield field_8037.
 */
package com.velnelor.ebicstiers.attribute;

import com.velnelor.ebicstiers.mixin.PersistentProjectileEntityDamageAccess;

import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1799;

/**
 * Helpers for projectile stat tiers (arrow damage).
 */
public final class ProjectileTierAttributes {
    private ProjectileTierAttributes() {
    }

    public static class_1799 getWeaponStack(class_1676 projectile) {
        if (projectile instanceof class_1665 persistent) {
            return persistent.method_59958();
        }
        return class_1799.field_8037;
    }

    public static void applyArrowDamageBonus(class_1665 projectile, class_1799 weapon) {
        double bonus = getArrowDamageBonus(weapon);
        // Only positive bonuses are written. The bonus is added flat: 2.0 base plus 0.5 gives 2.5.
        if (bonus > 0) {
            var access = (PersistentProjectileEntityDamageAccess) projectile;
            access.ebicsTiers$setDamage(access.ebicsTiers$getDamage() + bonus);
        }
    }

    public static double getArrowDamageBonus(class_1799 weapon) {
        if (weapon.method_7960()) return 0.0;
        return TierAttributeHelper.getValue(weapon, TierAttribute.ARROW_DAMAGE);
    }
}
