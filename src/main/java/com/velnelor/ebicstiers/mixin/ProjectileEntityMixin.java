/*
 * After a player launches a projectile through method_24919, this reads VELOCITY from the
 * projectile's weapon stack, or from the main-hand stack when that is empty, and scales the
 * velocity by it. Persistent projectiles also get applyArrowDamageBonus from that same stack.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.ProjectileTierAttributes;
import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.attribute.TierAttributeHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies VELOCITY tier stat to projectiles shot by players, and the weapon's
 * damage bonus to persistent projectiles. Falls back to the main-hand item
 * when the projectile has no weapon stack.
 */
@Mixin(class_1676.class)
public abstract class ProjectileEntityMixin {

    /**
     * Runs at TAIL, so it scales whatever velocity the projectile holds when the method returns.
     */
    @Inject(method = "method_24919(Lnet/minecraft/class_1297;FFFFF)V", at = @At("TAIL"))
    private void ebicsTiers$boostVelocity(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence, CallbackInfo ci) {
        // Non-player shooters get neither the velocity bonus nor the damage bonus.
        if (!(shooter instanceof class_1657 player)) return;

        class_1676 projectile = (class_1676)(Object)this;
        class_1799 weapon = ProjectileTierAttributes.getWeaponStack(projectile);
        if (weapon.method_7960()) weapon = player.method_6047();
        double velocityBonus = TierAttributeHelper.getValue(weapon, TierAttribute.VELOCITY);
        if (velocityBonus > 0) {
            class_243 vel = projectile.method_18798();
            // Example: a bonus of 0.25 gives a multiplier of 1.25, so a velocity of (0, 0.5, 2)
            // becomes (0, 0.625, 2.5). The direction is kept and only the speed grows.
            double multiplier = 1.0 + velocityBonus;
            projectile.method_18800(vel.field_1352 * multiplier, vel.field_1351 * multiplier, vel.field_1350 * multiplier);
        }

        if (projectile instanceof class_1665 persistentProjectile) {
            ProjectileTierAttributes.applyArrowDamageBonus(persistentProjectile, weapon);
        }
    }
}
