package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.event.AcquisitionEvents;

import net.minecraft.class_1542;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Rolls tier when a player picks up an item from the ground.
 * Mixin Inject at HEAD runs before the item is added to the inventory.
 */
@Mixin(class_1542.class)
public abstract class ItemEntityPickupMixin {

    /**
     * At HEAD the roll happens before the stack leaves the item entity.
     */
    @Inject(method = "method_5694", at = @At("HEAD"))
    private void ebicsTiers$rollBeforePickup(class_1657 player, CallbackInfo ci) {
        class_1542 self = (class_1542)(Object)this;
        AcquisitionEvents.rollIfNeeded(self.method_6983(), player.method_59922(), player);
        // Writes the rolled stack back onto the entity, so the rolled data is what gets picked up.
        self.method_6979(self.method_6983());
    }
}
