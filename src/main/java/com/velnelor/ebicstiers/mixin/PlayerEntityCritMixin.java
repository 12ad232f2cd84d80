package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.attribute.TierAttributeHelper;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Applies CRITICAL_DAMAGE to crit damage at the source.
 * Vanilla: damage *= 1.5F. We add critDamage so total crit multiplier = 1.5 + stat.
 * Only the main-hand item's stat is used.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityCritMixin {

    /**
     * Every 1.5F literal in method_7324 passes through here. A stat of 0.25 gives a 1.75
     * multiplier.
     */
    @ModifyConstant(method = "method_7324", constant = @Constant(floatValue = 1.5F))
    private float ebicsTiers$boostCriticalDamage(float original) {
        class_1657 self = (class_1657)(Object)this;
        double critDamage = TierAttributeHelper.getMainHand(self, TierAttribute.CRITICAL_DAMAGE);
        // Without a positive main-hand stat the original constant is kept.
        if (critDamage <= 0) return original;
        return original + (float) critDamage;
    }
}
