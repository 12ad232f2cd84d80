/*
 * Applies the same reset-then-roll policy as the result slot when slot 0 is quick-moved. It writes
 * onto the stack read from slot 0 at the start of the vanilla quick-move, before that stack is
 * moved.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.event.AcquisitionEvents;
import com.velnelor.ebicstiers.event.TierResetEvents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1714;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies the crafting tier policy to the result when the player
 * shift-clicks the result slot, before the stack is moved.
 */
@Mixin(class_1714.class)
public abstract class CraftingScreenHandlerMixin {
    private static final int CRAFTING_INPUT_START = 1;
    /**
     * Exclusive bound: slots 1 through 9 are read, nine in total, matching the list's initial
     * capacity.
     */
    private static final int CRAFTING_INPUT_END = 10;

    @Inject(method = "method_7601", at = @At("HEAD"))
    private void ebicsTiers$rollBeforeResultQuickMove(class_1657 player, int slot, CallbackInfoReturnable<class_1799> cir) {
        // Any other slot, or a world whose method_8608 returns true, is left to vanilla unchanged.
        if (slot != 0 || player.method_73183().method_8608()) return;

        class_1714 handler = (class_1714) (Object) this;
        class_1799 stack = handler.method_7611(slot).method_7677();
        if (stack.method_7960()) return;

        TierResetEvents.forceCommonIfNeeded(stack, ebicsTiers$getCraftingInputs(handler));
        AcquisitionEvents.rollIfNeeded(stack, player.method_59922(), player);
    }

    private static List<class_1799> ebicsTiers$getCraftingInputs(class_1714 handler) {
        // Empty slots stay in the list because hasMultipleTierableInputs skips them. Tierable
        // items in slots 3 and 7 with seven empty slots still count 2 and trigger the COMMON
        // reset.
        List<class_1799> inputs = new ArrayList<>(9);
        for (int slot = CRAFTING_INPUT_START; slot < CRAFTING_INPUT_END; slot++) {
            inputs.add(handler.method_7611(slot).method_7677());
        }
        return inputs;
    }
}
