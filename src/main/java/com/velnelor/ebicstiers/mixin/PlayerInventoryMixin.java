/*
 * Hooks the start of four class_1661 methods that put a stack into the inventory. Each passes that
 * stack, the owning player's random source and the player to AcquisitionEvents.rollIfNeeded.
 * Because every hook runs at HEAD, the stack is handed over before the vanilla method places or
 * merges it. The two insertStack overloads are named by full descriptor so each injection binds to
 * one signature.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.event.AcquisitionEvents;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Rolls items when they enter the player's inventory through the
 * PlayerInventory set, insert and offer methods. Server side only.
 */
@Mixin(class_1661.class)
public abstract class PlayerInventoryMixin {

    /**
     * The owning player, shadowed from the inventory. It supplies the world for the side check,
     * the random source and the player passed to each roll.
     */
    @Shadow @Final public class_1657 field_7546;

    /** Direct slot assignment: setStack(slot, stack). */
    @Inject(method = "method_5447", at = @At("HEAD"))
    private void ebicsTiers$rollOnSetStack(int slot, class_1799 stack, CallbackInfo ci) {
        // Returns early when the player's world reports the client side, so rolling happens only
        // on the server.
        if (field_7546.method_73183().method_8608()) return;
        AcquisitionEvents.rollIfNeeded(stack, field_7546.method_59922(), field_7546);
    }

    /** Insertion into any fitting slot: insertStack(stack). */
    @Inject(method = "method_7394(Lnet/minecraft/class_1799;)Z", at = @At("HEAD"))
    private void ebicsTiers$rollOnInsertStack(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (field_7546.method_73183().method_8608()) return;
        AcquisitionEvents.rollIfNeeded(stack, field_7546.method_59922(), field_7546);
    }

    /** Insertion into specific slot: insertStack(slot, stack). */
    @Inject(method = "method_7367(ILnet/minecraft/class_1799;)Z", at = @At("HEAD"))
    private void ebicsTiers$rollOnInsertStackAtSlot(int slot, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (field_7546.method_73183().method_8608()) return;
        AcquisitionEvents.rollIfNeeded(stack, field_7546.method_59922(), field_7546);
    }

    /** Offer to player inventory: offer(stack, allowsOverflow). */
    @Inject(method = "method_32338", at = @At("HEAD"))
    private void ebicsTiers$rollOnOffer(class_1799 stack, boolean allowsOverflow, CallbackInfo ci) {
        // allowsOverflow plays no part here: the stack is rolled however it would later be placed.
        if (field_7546.method_73183().method_8608()) return;
        AcquisitionEvents.rollIfNeeded(stack, field_7546.method_59922(), field_7546);
    }
}
