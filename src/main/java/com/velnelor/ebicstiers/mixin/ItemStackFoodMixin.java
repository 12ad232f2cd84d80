/*
 * Wraps each run of the stack's method_7910 with FoodContext. A player user is stored at the start
 * and the context is cleared at the end, so HungerManagerMixin can read the eater only during that
 * call.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.util.FoodContext;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Captures the eating player in FoodContext so HungerManagerMixin can apply HUNGER_EFFICIENCY.
 */
@Mixin(class_1799.class)
public abstract class ItemStackFoodMixin {

    @Inject(method = "method_7910", at = @At("HEAD"))
    private void ebicsTiers$captureFoodPlayer(class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        // Non-player users store nothing, so HungerManagerMixin reads null and adds no saturation.
        if (user instanceof class_1657 player) {
            FoodContext.set(player);
        }
    }

    @Inject(method = "method_7910", at = @At("TAIL"))
    private void ebicsTiers$clearFoodPlayer(class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        // Clearing means later calls outside an eating run find no player and skip the bonus.
        FoodContext.clear();
    }
}
