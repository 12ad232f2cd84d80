/*
 * Swaps the delay that the kinetic weapon component reads from its comp_4957 field inside
 * method_75233 for the value computed by GripStrengthHelper.effectiveDelayTicks.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.GripStrengthHelper;

import net.minecraft.class_12123;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Replaces the kinetic weapon's delay field read with the grip-strength-adjusted delay.
 */
@Mixin(class_12123.class)
public abstract class KineticWeaponComponentMixin {

    /**
     * The redirect handler receives the component whose field is read, followed by method_75233's
     * own arguments. Only the component and the stack are passed on.
     */
    @Redirect(
        method = "method_75233",
        at = @At(value = "FIELD", target = "Lnet/minecraft/class_12123;comp_4957:I", opcode = Opcodes.GETFIELD)
    )
    private int ebicsTiers$applyGripStrengthDelay(class_12123 weapon, class_1799 stack, int remainingUseTicks, class_1309 user, class_1304 slot) {
        return GripStrengthHelper.effectiveDelayTicks(weapon, stack);
    }
}
