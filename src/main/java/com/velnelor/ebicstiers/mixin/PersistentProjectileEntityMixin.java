/*
 * Hooks the end of class_1665's method_59955 and passes the projectile, together with the stack
 * from method_59958, to ProjectileTierAttributes.applyArrowDamageBonus.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.ProjectileTierAttributes;

import net.minecraft.class_1665;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Reapplies the weapon's tier damage bonus after the projectile's damage is scaled.
 */
@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin {

    /**
     * TAIL placement means the bonus is applied after the method's own work on the damage, as the
     * class note on scaling requires.
     */
    @Inject(method = "method_59955", at = @At("TAIL"))
    private void ebicsTiers$boostScaledProjectileDamage(float pullProgress, CallbackInfo ci) {
        class_1665 projectile = (class_1665)(Object)this;
        class_1799 weapon = projectile.method_59958();
        ProjectileTierAttributes.applyArrowDamageBonus(projectile, weapon);
    }
}
