/*
 * Rewrites the float use-time argument of every class_12152$class_12153.method_75397 call made
 * inside three class_12152 methods: method_75394, method_75392 and method_75396. Each ModifyArgs
 * handler takes the target's parameters only to reach the class_1799 stack, then delegates to
 * scalePoseUseTime, so all three paths apply the same GripStrengthHelper.scaledUseTimeForRender
 * rule.
 */
package com.velnelor.ebicstiers.client.mixin;

import com.velnelor.ebicstiers.attribute.GripStrengthHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_10426;
import net.minecraft.class_12123;
import net.minecraft.class_12152;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Environment(EnvType.CLIENT)
@Mixin(class_12152.class)
public abstract class LancingRenderMixin {
    @ModifyArgs(
            method = "method_75394",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_12152$class_12153;method_75397(Lnet/minecraft/class_12123;F)Lnet/minecraft/class_12152$class_12153;")
    )
    private static void ebicsTiers$scaleThirdPersonUseTime(
            Args args, class_630 arm, class_630 head, boolean right, class_1799 stack, class_10034 state) {
        scalePoseUseTime(args, stack);
    }

    @ModifyArgs(
            method = "method_75392",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_12152$class_12153;method_75397(Lnet/minecraft/class_12123;F)Lnet/minecraft/class_12152$class_12153;")
    )
    private static void ebicsTiers$scaleArmedEntityUseTime(
            Args args, class_10426 state, class_4587 matrices, float tickProgress, class_1306 arm, class_1799 stack) {
        scalePoseUseTime(args, stack);
    }

    @ModifyArgs(
            method = "method_75396",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_12152$class_12153;method_75397(Lnet/minecraft/class_12123;F)Lnet/minecraft/class_12152$class_12153;")
    )
    private static void ebicsTiers$scaleFirstPersonUseTime(
            Args args, float equipProgress, class_4587 matrices, float tickProgress, class_1306 arm, class_1799 stack) {
        scalePoseUseTime(args, stack);
    }

    /**
     * Argument 0 is the class_12123 value and argument 1 the float use time, in the order of
     * method_75397's descriptor. The weapon is read from the call's own arguments rather than from
     * stack. Args.get is generic, so if the target's argument order changed, these reads would
     * fail only at runtime.
     */
    private static void scalePoseUseTime(Args args, class_1799 stack) {
        class_12123 weapon = args.get(0);
        float useTime = args.get(1);
        // Only the use time is replaced; the weapon argument passes through unchanged.
        args.set(1, GripStrengthHelper.scaledUseTimeForRender(useTime, weapon, stack));
    }
}
