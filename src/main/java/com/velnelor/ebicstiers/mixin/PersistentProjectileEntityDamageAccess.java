/*
 * Exposes class_1665's double field_7571 as a getter and setter pair, reached by casting a
 * projectile instance to this interface.
 */
package com.velnelor.ebicstiers.mixin;

import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1665.class)
public interface PersistentProjectileEntityDamageAccess {

    @Accessor("field_7571")
    double ebicsTiers$getDamage();

    @Accessor("field_7571")
    void ebicsTiers$setDamage(double damage);
}
