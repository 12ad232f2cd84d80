/*
 * Runs the crafting tier policy on the stack a player takes from the crafting result slot. Two
 * hooks call one shared helper: one after the slot returns a taken stack, and one at the start of
 * its take handling.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.event.AcquisitionEvents;
import com.velnelor.ebicstiers.event.TierResetEvents;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies the crafting result-slot tier policy to the output stack emitted when
 * a player takes crafted items.
 */
@Mixin(class_1734.class)
public abstract class CraftingResultSlotMixin {

    @Shadow @Final private class_8566 field_7870;
    @Shadow @Final private class_1657 field_7868;

    @Inject(method = "method_7671", at = @At("RETURN"))
    private void ebicsTiers$rollOnTakeStack(int amount, CallbackInfoReturnable<class_1799> cir) {
        // Work on the stack actually returned by the slot.
        class_1799 taken = cir.getReturnValue();
        if (taken.method_7960()) return;
        ebicsTiers$applyCraftRoll(taken);
    }

    @Inject(method = "method_7667", at = @At("HEAD"))
    private void ebicsTiers$rollOnCraftTake(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (stack.method_7960()) return;
        ebicsTiers$applyCraftRoll(stack);
    }

    private void ebicsTiers$applyCraftRoll(class_1799 stack) {
        // The reset runs before the roll: a tierable output with two or more tierable grid inputs
        // is forced to COMMON. A creative player still gets this reset, but rollIfNeeded then
        // returns without rolling.
        TierResetEvents.forceCommonIfNeeded(stack, field_7870.method_51305());
        // Uses the player's own RNG. If needsRoll is false, the stack carries GEAR_TIER and the
        // player is a class_3222, rollIfNeeded stamps the original owner and notifies advancements
        // instead.
        AcquisitionEvents.rollIfNeeded(stack, this.field_7868.method_59922(), this.field_7868);
    }
}
