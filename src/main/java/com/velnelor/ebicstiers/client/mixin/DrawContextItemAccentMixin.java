/*
 * Draws tier corner accents on item stacks rendered through class_332. Five TAIL injections, one
 * per rendering overload, run after the original method has drawn the item and forward only the
 * stack and position to one shared routine. Stacks without the GEAR_TIER component are left alone.
 * The colour comes from ClientModConfig, except for COMMON, which is fixed.
 */
package com.velnelor.ebicstiers.client.mixin;

import com.velnelor.ebicstiers.client.config.ClientModConfig;
import com.velnelor.ebicstiers.client.render.TierAccentRenderer;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.tier.Tier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public abstract class DrawContextItemAccentMixin {
    @Inject(method = "method_51445(Lnet/minecraft/class_1799;II)V", at = @At("TAIL"))
    private void ebicsTiers$drawAccentWithoutEntity(class_1799 stack, int x, int y, CallbackInfo ci) {
        ebicsTiers$drawAccent(stack, x, y);
    }

    /**
     * The seed argument is ignored; the accent depends only on the stack and its position.
     */
    @Inject(method = "method_55231(Lnet/minecraft/class_1799;III)V", at = @At("TAIL"))
    private void ebicsTiers$drawAccentWithoutEntitySeeded(class_1799 stack, int x, int y, int seed, CallbackInfo ci) {
        ebicsTiers$drawAccent(stack, x, y);
    }

    @Inject(method = "method_51427(Lnet/minecraft/class_1799;II)V", at = @At("TAIL"))
    private void ebicsTiers$drawAccentItem(class_1799 stack, int x, int y, CallbackInfo ci) {
        ebicsTiers$drawAccent(stack, x, y);
    }

    @Inject(method = "method_51428(Lnet/minecraft/class_1799;III)V", at = @At("TAIL"))
    private void ebicsTiers$drawAccentItemSeeded(class_1799 stack, int x, int y, int seed, CallbackInfo ci) {
        ebicsTiers$drawAccent(stack, x, y);
    }

    /**
     * The entity argument is likewise unused.
     */
    @Inject(method = "method_51423(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;III)V", at = @At("TAIL"))
    private void ebicsTiers$drawAccentItemEntity(class_1309 entity, class_1799 stack, int x, int y, int seed, CallbackInfo ci) {
        ebicsTiers$drawAccent(stack, x, y);
    }

    /**
     * The method_7960 check runs first, so method_58694 is read only for stacks that carry
     * GEAR_TIER. COMMON is fixed at 0xFFFFFFFF whatever colour is configured for it, while every
     * other tier's configured value is passed straight to drawCornerAccents with this class_332 as
     * the target.
     */
    private void ebicsTiers$drawAccent(class_1799 stack, int x, int y) {
        if (stack.method_7960() || !stack.method_57826(ModComponents.GEAR_TIER)) {
            return;
        }
        Tier tier = stack.method_58694(ModComponents.GEAR_TIER).tier();
        int color = tier == Tier.COMMON ? 0xFFFFFFFF : ClientModConfig.get().getColorRgb(tier);
        TierAccentRenderer.drawCornerAccents((class_332) (Object) this, x, y, color);
    }
}
