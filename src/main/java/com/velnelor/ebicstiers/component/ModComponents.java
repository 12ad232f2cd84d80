/*
 * Registers the "gear_tier" item data component in the mod's namespace, persisted through
 * TierDataComponent.CODEC. The registration runs in GEAR_TIER's static initializer, so register(),
 * which only logs, serves to trigger that class initialization.
 */
package com.velnelor.ebicstiers.component;

import com.velnelor.ebicstiers.EbicsTiersMod;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public final class ModComponents {
	public static final class_9331<TierDataComponent> GEAR_TIER = class_2378.method_10230(
			class_7923.field_49658,
			class_2960.method_60655(EbicsTiersMod.MOD_ID, "gear_tier"),
			class_9331.<TierDataComponent>method_57873().method_57881(TierDataComponent.CODEC).method_57880()
	);

	private ModComponents() {}

	public static void register() {
		EbicsTiersMod.LOGGER.info("Registered data components");
	}
}
