package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.attribute.TierAttributeHelper;
import com.velnelor.ebicstiers.util.FoodContext;

import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies HUNGER_EFFICIENCY attribute: after eating, grants extra saturation equal to
 * the food's saturation times the player's summed armor hunger efficiency.
 * Uses FoodContext (set by ItemStackFoodMixin) to get the eating player.
 */
@Mixin(class_1702.class)
public abstract class HungerManagerMixin {

    /**
     * Runs after the food is applied, so extra saturation is added on top of the normal gain.
     */
    @Inject(method = "method_7579", at = @At("TAIL"))
    private void ebicsTiers$applyHungerEfficiency(class_4174 foodComponent, CallbackInfo ci) {
        class_1657 player = FoodContext.get();
        // Null whenever the eating did not go through ItemStackFoodMixin with a player, so only
        // players get the bonus.
        if (player == null) return;
        double hungerEfficiency = TierAttributeHelper.getArmorSum(player, TierAttribute.HUNGER_EFFICIENCY);
        if (hungerEfficiency <= 0) return;
        class_1702 self = (class_1702) (Object) this;
        // Saturation 6 with efficiency 0.5 adds 3, but the total is capped at the value from
        // method_7586.
        self.method_7581(Math.min(self.method_7589() + foodComponent.comp_2492() * (float) hungerEfficiency, self.method_7586()));
    }
}
