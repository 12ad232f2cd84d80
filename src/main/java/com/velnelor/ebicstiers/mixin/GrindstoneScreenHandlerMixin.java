/*
 * After the grindstone handler's method_16695 finishes, this looks at the stack in slot 2. If that
 * stack is non-empty and its item is registered as tierable, its tier is forced to common and the
 * stack is stored back into slot 2.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.tier.TierRoller;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import net.minecraft.class_1799;
import net.minecraft.class_3803;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Resets the tier of tierable items in the grindstone output to common.
 */
@Mixin(class_3803.class)
public abstract class GrindstoneScreenHandlerMixin {

    @Inject(method = "method_16695", at = @At("TAIL"))
    private void ebicsTiers$resetTierOnGrind(CallbackInfo ci) {
        class_3803 handler = (class_3803)(Object)this;
        class_1799 output = handler.method_7611(2).method_7677();
        // Empty stacks and items outside TierableItemRegistry are left as the vanilla method
        // produced them.
        if (!output.method_7960() && TierableItemRegistry.isTierable(output.method_7909())) {
            TierRoller.forceCommon(output);
            handler.method_7611(2).method_53512(output);
        }
    }
}
