package com.velnelor.ebicstiers.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1671;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the rocket's private lifetime and shooter fields so
 * {@link FireworkRocketEntityMixin} can modify the rocket's lifetime at
 * construction time.
 */
@Mixin(class_1671.class)
public interface FireworkRocketEntityAccessor {
    /**
     * The getter and setter both name this field, so they have to change together.
     */
    @Accessor("field_7612")
    int ebicsTiers$getLifeTime();

    @Accessor("field_7612")
    void ebicsTiers$setLifeTime(int value);

    /**
     * May be null. Callers check it before looking up the elytra.
     */
    @Accessor("field_7616")
    class_1309 ebicsTiers$getShooter();
}
