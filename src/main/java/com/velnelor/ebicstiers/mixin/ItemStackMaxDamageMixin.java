/*
 * Raises the maximum damage a stack reports when it carries a GEAR_TIER component with a positive
 * REINFORCEMENT value. Otherwise the vanilla value is returned as is.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies REINFORCEMENT: scales the stack's max durability by 1 + reinforcement.
 */
@Mixin(class_1799.class)
public abstract class ItemStackMaxDamageMixin {

    @Inject(method = "method_7936", at = @At("RETURN"), cancellable = true)
    private void ebicsTiers$applyReinforcement(CallbackInfoReturnable<Integer> cir) {
        class_1799 stack = (class_1799)(Object)this;

        // Without the component the vanilla value is kept, and this check also guards the
        // component read below.
        if (!stack.method_57826(ModComponents.GEAR_TIER)) {
            return;
        }

        TierDataComponent component = stack.method_58694(ModComponents.GEAR_TIER);
        double reinforcement = component.getValue(TierAttribute.REINFORCEMENT);
        if (reinforcement <= 0.0) {
            return;
        }

        int baseMax = cir.getReturnValue();
        // A base of zero or less is returned unchanged, so reinforcement cannot give durability to
        // stacks that report none.
        if (baseMax <= 0) {
            return;
        }

        // Example: a base of 250 with reinforcement 0.15 gives 287.5, which rounds to 288. The
        // floor of 1 keeps the result positive.
        int newMax = Math.max(1, (int)Math.round(baseMax * (1.0 + reinforcement)));
        cir.setReturnValue(newMax);
    }
}
