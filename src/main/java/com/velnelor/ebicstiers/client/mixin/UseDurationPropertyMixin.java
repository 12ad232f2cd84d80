/*
 * Hooks the return of method_65644 on the client and replaces its float result with
 * ChargeTimeHelper.getBowModelUseDuration, computed from the vanilla use-tick count and the stack.
 * This happens only when the property's comp_3414 flag is false, the context yields an entity, and
 * the stack is the class_1802.field_8102 item that this entity is currently using. If any check
 * fails, the vanilla return value stays in place.
 */
package com.velnelor.ebicstiers.client.mixin;

import com.velnelor.ebicstiers.attribute.ChargeTimeHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10485;
import net.minecraft.class_11566;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_638;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Scales the bow pulling model's use duration through ChargeTimeHelper. */
@Environment(EnvType.CLIENT)
@Mixin(class_10485.class)
public abstract class UseDurationPropertyMixin {

	@Inject(method = "method_65644", at = @At("RETURN"), cancellable = true)
	private void ebicsTiers$scaleBowModelDuration(
			class_1799 stack,
			@Nullable class_638 world,
			@Nullable class_11566 context,
			int seed,
			CallbackInfoReturnable<Float> cir
	) {
		if (((class_10485) (Object) this).comp_3414()) {
			return;
		}

		class_1309 entity = context == null ? null : context.method_72393();
		// The != is an identity comparison, so the stack must be the exact instance the entity is
		// using, not just an equal one. A null context or entity also returns early, before any
		// item check.
		if (entity == null || !stack.method_31574(class_1802.field_8102) || entity.method_6030() != stack) {
			return;
		}

		// The tick count comes from the vanilla static helper, so the scaling starts from the same
		// input the unmodified property would use.
		int useTicks = class_10485.method_65673(stack, entity);
		cir.setReturnValue(ChargeTimeHelper.getBowModelUseDuration(useTicks, stack));
	}
}
