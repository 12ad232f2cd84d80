package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.tier.TierRoller;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import net.minecraft.class_1706;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Forces the COMMON tier onto the anvil output when both inputs are
 * tierable items.
 */
@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin {

    /**
     * Runs at the end, after the vanilla method has filled the output slot.
     */
    @Inject(method = "method_24928", at = @At("TAIL"))
    private void ebicsTiers$resetTierOnMerge(CallbackInfo ci) {
        class_1706 handler = (class_1706) (Object) this;
        class_1799 input1 = handler.method_7611(0).method_7677();
        class_1799 input2 = handler.method_7611(1).method_7677();
        class_1799 output = handler.method_7611(2).method_7677();
        // If any of the three slots is empty there is no merge to reset.
        if (input1.method_7960() || input2.method_7960() || output.method_7960()) return;

        // Both inputs must be tierable; pairing one tierable with any other item keeps the
        // output's tier.
        if (TierableItemRegistry.isTierable(input1.method_7909())
                && TierableItemRegistry.isTierable(input2.method_7909())) {
            // Merging two tierable items yields a COMMON output instead of
            // carrying either input tier.
            TierRoller.forceCommon(output);
            // The modified output is written back into slot 2.
            handler.method_7611(2).method_53512(output);
        }
    }
}
