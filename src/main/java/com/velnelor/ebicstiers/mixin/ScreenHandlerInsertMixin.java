/*
 * At the start of the screen handler's method_7616 (insertItem), this acts only when the target
 * range holds an empty player-inventory slot and a player can be found among the slots. A smithing
 * result from a reroll setup is rerolled then and there. Any other stack goes to
 * AcquisitionEvents.rollIfNeeded, on the server only.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.event.AcquisitionEvents;
import com.velnelor.ebicstiers.util.RerollHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_3222;
import net.minecraft.class_4862;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Rolls items when insertItem moves them into the player's inventory section
 * and applies reroll when the smithing result of a reroll setup is moved.
 */
@Mixin(class_1703.class)
public abstract class ScreenHandlerInsertMixin {

    /**
     * The handler's slots, shadowed so the helpers can find the player inventory and test target
     * slots.
     */
    @Shadow @Final
    public class_2371<class_1735> field_7761;

    @Inject(method = "method_7616", at = @At("HEAD"))
    private void ebicsTiers$rollBeforeInsert(class_1799 startStack, int startIndex, int endIndex,
            boolean fromLast, CallbackInfoReturnable<Boolean> cir) {
        if (startStack.method_7960()) return;
        if (!ebicsTiers$targetsPlayerInventory(startIndex, endIndex)) return;

        class_1657 player = ebicsTiers$findPlayer();
        if (player == null) return;

        // 1. Reroll template crafting (before regular rolling — stack may already have tiers)
        if (ebicsTiers$applySmithingReroll(startStack, player)) return;

        // 2. Regular roll: items entering the player's inventory by any means
        class_5819 random = ebicsTiers$findPlayerRandom();
        // A null random means the client side, so the regular roll is skipped there. The smithing
        // reroll above has already run on both sides.
        if (random == null) return;
        AcquisitionEvents.rollIfNeeded(startStack, random, player);
    }

    /**
     * Returns true only when it rerolled the stack. Returning false lets the caller go on to the
     * regular roll.
     */
    private boolean ebicsTiers$applySmithingReroll(class_1799 stack, class_1657 player) {
        class_1703 self = (class_1703)(Object)this;
        if (!(self instanceof class_4862 smithing)) return false;

        class_1799 template = smithing.method_7611(0).method_7677();
        class_1799 base = smithing.method_7611(1).method_7677();
        class_1799 addition = smithing.method_7611(2).method_7677();

        if (!RerollHelper.isRerollSetup(template, base, addition)) return false;

        int resultSlot = smithing.method_48360();
        class_1799 expectedResult = smithing.method_7611(resultSlot).method_7677();
        // This is an identity test, not an equality test: only the very stack object held in the
        // result slot counts. Other stacks moved while the inputs form a reroll setup still take
        // the regular path.
        if (stack != expectedResult) return false;

        class_5819 random = player.method_59922();
        // Server players go to the three-argument applyReroll, and any other player uses the
        // variant without one.
        if (player instanceof class_3222 serverPlayer) {
            RerollHelper.applyReroll(stack, random, serverPlayer);
        } else {
            RerollHelper.applyReroll(stack, random);
        }
        return true;
    }

    /** Returns true if the insertion targets an empty player inventory slot (or spans into one), so gear can move. */
    private boolean ebicsTiers$targetsPlayerInventory(int startIndex, int endIndex) {
        // Ordering the bounds accepts either direction. The loop excludes max, skips negative
        // indices and stops at the slot count. Example: start 9 and end 45 checks slots 9 to 44.
        int min = Math.min(startIndex, endIndex);
        int max = Math.max(startIndex, endIndex);
        for (int i = min; i < max && i < this.field_7761.size(); i++) {
            if (i >= 0 && this.field_7761.get(i).field_7871 instanceof class_1661
                    && this.field_7761.get(i).method_7677().method_7960()) return true;
        }
        return false;
    }

    private class_5819 ebicsTiers$findPlayerRandom() {
        class_1657 player = ebicsTiers$findPlayer();
        if (player == null || player.method_73183().method_8608()) return null;
        return player.method_59922();
    }

    private class_1657 ebicsTiers$findPlayer() {
        // The first slot backed by a class_1661 supplies that inventory's field_7546 player. A
        // handler with no such slot yields null, and the caller then does nothing.
        for (class_1735 slot : this.field_7761) {
            if (slot.field_7871 instanceof class_1661 playerInventory) return playerInventory.field_7546;
        }
        return null;
    }
}
