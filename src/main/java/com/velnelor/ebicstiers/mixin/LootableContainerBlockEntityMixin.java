package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.event.AcquisitionEvents;

import net.minecraft.class_1799;
import net.minecraft.class_2621;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Rolls tier when an item is set into a lootable container slot.
 * Only runs on the server side.
 */
@Mixin(class_2621.class)
public abstract class LootableContainerBlockEntityMixin {

    /**
     * Rolls at HEAD, before the stack is placed in the slot.
     */
    @Inject(method = "method_5447", at = @At("HEAD"))
    private void ebicsTiers$rollOnSetStack(int slot, class_1799 stack, CallbackInfo ci) {
        class_2621 self = (class_2621)(Object)this;
        // Skips when there is no world or on the client, so rolling happens only on the server.
        if (self.method_10997() == null || self.method_10997().method_8608()) return;
        AcquisitionEvents.rollIfNeeded(stack, self.method_10997().method_8409());
    }
}
