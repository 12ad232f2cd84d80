/*
 * Teaches the smithing handler the reroll template. method_7613 reports true for that template in
 * slot 0. method_24928 overwrites slot 3 with RerollHelper's preview once the inputs form a reroll
 * setup. method_24923 rerolls the taken stack for a server player. Preview and take each re-read
 * slots 0 to 2 and check the setup themselves, so neither relies on state kept by the other.
 */
package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.item.ModItems;
import com.velnelor.ebicstiers.util.RerollHelper;

import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_4862;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extends the smithing table to support re-rolling item tiers.
 * The reroll template is accepted in the template slot; for a reroll setup the
 * result slot shows a preview, and the reroll is applied on the server when the
 * result is taken.
 */
@Mixin(class_4862.class)
public abstract class SmithingScreenHandlerMixin {

    @Shadow @Final private class_1937 field_25385;

    @Inject(method = "method_7613", at = @At("HEAD"), cancellable = true)
    private void ebicsTiers$allowRerollTemplate(class_1799 stack, class_1735 slot, CallbackInfoReturnable<Boolean> cir) {
        // Other stacks and slots fall through to the vanilla check, since the return value is set
        // only here.
        if (slot.field_7874 == 0 && stack.method_31574(ModItems.REROLL_TEMPLATE)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * At TAIL, the preview is written after the vanilla method has run and is what slot 3 holds
     * afterwards.
     */
    @Inject(method = "method_24928", at = @At("TAIL"))
    private void ebicsTiers$handleRerollPreview(CallbackInfo ci) {
        class_4862 self = (class_4862)(Object)this;
        class_1799 template = self.method_7611(0).method_7677();
        class_1799 base = self.method_7611(1).method_7677();
        class_1799 addition = self.method_7611(2).method_7677();

        if (!RerollHelper.isRerollSetup(template, base, addition)) return;

        class_1799 preview = RerollHelper.createRerollPreview(base);
        self.method_7611(3).method_53512(preview);
    }

    /**
     * At HEAD, the inputs are read as they stand before the vanilla take runs.
     */
    @Inject(method = "method_24923", at = @At("HEAD"))
    private void ebicsTiers$rerollOnTake(class_1657 player, class_1799 taken, CallbackInfo ci) {
        class_4862 self = (class_4862)(Object)this;
        class_1799 template = self.method_7611(0).method_7677();
        class_1799 base = self.method_7611(1).method_7677();
        class_1799 addition = self.method_7611(2).method_7677();

        if (!RerollHelper.isRerollSetup(template, base, addition)) return;
        if (taken.method_7960()) return;
        // Client-side players skip this. Only a class_3222 gets the reroll, which is applied to
        // the taken stack itself.
        if (!(player instanceof class_3222 serverPlayer)) return;

        RerollHelper.applyReroll(taken, player.method_59922(), serverPlayer);
    }
}
