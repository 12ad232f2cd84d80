/*
 * Hooks the end of class_465.method_25394, so SlotBorderRenderer.render runs after the screen's
 * own drawing, on each call, with the same class_332 context.
 */
package com.velnelor.ebicstiers.client.mixin;

import com.velnelor.ebicstiers.client.render.SlotBorderRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenRenderMixin {
    /**
     * The mouse and delta arguments are unused; the renderer receives only the screen and the
     * context.
     */
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void ebicsTiers$renderSlotBorders(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        SlotBorderRenderer.render((class_465<?>) (Object) this, context);
    }
}
