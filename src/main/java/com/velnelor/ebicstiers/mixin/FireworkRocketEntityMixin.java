package com.velnelor.ebicstiers.mixin;

import com.velnelor.ebicstiers.attribute.ElytraHelper;
import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.attribute.TierAttributeHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1671;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * <p>Applies the equipped elytra's tier bonuses to firework rockets: a longer
 * lifetime from {@link TierAttribute#ROCKET_EFFICIENCY} and a stronger boost
 * from {@link TierAttribute#ROCKET_BOOST}.</p>
 */
@Mixin(class_1671.class)
public abstract class FireworkRocketEntityMixin {

    /**
     * Extends the rocket's lifetime by +{@code ROCKET_EFFICIENCY} fraction
     * once the constructor has set it.
     */
    @Inject(method = "<init>(Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;Lnet/minecraft/class_1309;)V", at = @At("RETURN"))
    private void ebicsTiers$extendRocketLifetime(CallbackInfo ci) {
        // Runs after the constructor has set both the lifetime and the shooter.
        class_1671 rocket = (class_1671) (Object) this;
        class_1309 shooter = ((FireworkRocketEntityAccessor) rocket).ebicsTiers$getShooter();
        // Rockets without a shooter keep their vanilla lifetime.
        if (shooter == null) return;

        class_1799 elytra = ElytraHelper.getEquippedElytra(shooter);
        double efficiency = TierAttributeHelper.getValue(elytra, TierAttribute.ROCKET_EFFICIENCY);
        // A zero or negative efficiency leaves the lifetime unchanged.
        if (efficiency <= 0.0) return;

        FireworkRocketEntityAccessor accessor = (FireworkRocketEntityAccessor) rocket;
        int current = accessor.ebicsTiers$getLifeTime();
        // Example: a lifetime of 30 with efficiency 0.25 gives round(37.5) = 38.
        int extended = (int) Math.round(current * (1.0 + efficiency));
        // Keeps the lifetime at least 1, even when the constructor left 0.
        accessor.ebicsTiers$setLifeTime(Math.max(1, extended));
    }

    /**
     * @param baseMultiplier the original {@code 1.5D} constant from the tick method
     * @return boosted multiplier with ROCKET_BOOST added as a fraction while
     *     the shooter is gliding
     */
    @ModifyConstant(method = "method_5773", constant = @Constant(doubleValue = 1.5D))
    private double ebicsTiers$boostRocketSpeed(double baseMultiplier) {
        class_1671 rocket = (class_1671) (Object) this;
        class_1309 shooter = ((FireworkRocketEntityAccessor) rocket).ebicsTiers$getShooter();
        // The boost applies only while the shooter is gliding. A null shooter gets the vanilla
        // constant.
        if (shooter == null || !shooter.method_6128()) return baseMultiplier;

        class_1799 elytra = ElytraHelper.getEquippedElytra(shooter);
        double boost = TierAttributeHelper.getValue(elytra, TierAttribute.ROCKET_BOOST);
        if (boost <= 0.0) return baseMultiplier;
        // Example: 1.5 with a boost of 0.2 gives 1.8.
        return baseMultiplier * (1.0 + boost);
    }
}
