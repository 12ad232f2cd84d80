package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.attribute.TierAttributeHelper;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies MOB_OBSCURITY: reduces mob target detection range when player wears tiered armor.
 * Higher summed obscurity = harder for mobs to find you (capped at a 75% reduction).
 * At detection range 35, 50% obscurity means effective range 17.5 → player can get close.
 */
@Mixin(class_1308.class)
public abstract class MobEntityMixin {

    /**
     * Only a player target found by the normal lookup can be dropped; other targets are unchanged.
     */
    @Inject(method = "method_5968", at = @At("RETURN"), cancellable = true)
    private void ebicsTiers$reduceTargetRange(CallbackInfoReturnable<class_1309> cir) {
        class_1309 target = cir.getReturnValue();
        if (target == null || !(target instanceof class_1657 player)) return;

        double obscurity = TierAttributeHelper.getArmorSum(player, TierAttribute.MOB_OBSCURITY);
        // Zero or negative obscurity keeps the normal targeting.
        if (obscurity <= 0) return;

        class_1308 mob = (class_1308)(Object)this;
        double detectionRange = mob.method_45325(class_5134.field_23717);
        // The reduction is capped at 75%, so the range never goes below a quarter. Range 35 with
        // obscurity 0.5 gives 17.5.
        double effectiveRange = detectionRange * (1.0 - Math.min(0.75, obscurity));

        // The distance is compared against the squared range. For 17.5, a player beyond 306.25
        // squared units is dropped.
        if (mob.method_5858(player) > effectiveRange * effectiveRange) {
            cir.setReturnValue(null);
        }
    }
}
