/*
 * Names the kinds of tierable gear and gives each one the fixed set of attributes its rolls may
 * draw from. The roller filters that set by config and shuffles it to pick an item's attributes.
 */
package com.velnelor.ebicstiers.tier;

import com.velnelor.ebicstiers.attribute.TierAttribute;

import java.util.EnumSet;
import java.util.Set;

/**
 * Every constant needs its own case in the switch below; the switch expression has no default, so
 * a new constant without a case stops it compiling.
 */
public enum GearCategory {
	MELEE,
	RANGED,
	TOOL,
	HELMET,
	CHESTPLATE,
	LEGGINGS,
	BOOTS,
	SHIELD,
	TRIDENT,
	FISHING_ROD,
	SPEAR,
	HORSE_ARMOR,
	ELYTRA;

	/**
	 * Returns the set of attributes that a piece of gear in this category can roll.
	 */
	public Set<TierAttribute> getAttributePool() {
		// EnumSet.of builds a new set on every call, so a caller may change the returned set
		// without affecting later calls. Iteration follows TierAttribute declaration order, not
		// the order written here.
		return switch (this) {
			case MELEE -> EnumSet.of(
					TierAttribute.ATTACK_DAMAGE,
					TierAttribute.ATTACK_SPEED,
					TierAttribute.KNOCKBACK,
					TierAttribute.CRITICAL_DAMAGE,
					TierAttribute.INTERACTION_RANGE,
					TierAttribute.REINFORCEMENT
			);
			case RANGED -> EnumSet.of(
					TierAttribute.ARROW_DAMAGE,
					TierAttribute.CHARGE_TIME,
					TierAttribute.KNOCKBACK,
					TierAttribute.VELOCITY,
					TierAttribute.REINFORCEMENT
			);
			case FISHING_ROD -> EnumSet.of(
					TierAttribute.REINFORCEMENT,
					TierAttribute.LURING_SPEED,
					TierAttribute.LUCK,
					TierAttribute.REELING_FORCE,
					TierAttribute.CASTING_DISTANCE
			);
			case TOOL -> EnumSet.of(
					TierAttribute.ATTACK_DAMAGE,
					TierAttribute.ATTACK_SPEED,
					TierAttribute.CRITICAL_DAMAGE,
					TierAttribute.KNOCKBACK,
					TierAttribute.INTERACTION_RANGE,
					TierAttribute.MINING_EFFICIENCY,
					TierAttribute.REINFORCEMENT
			);
			case HELMET -> EnumSet.of(
					TierAttribute.ARMOR_POINTS,
					TierAttribute.ARMOR_TOUGHNESS,
					TierAttribute.KNOCKBACK_RESISTANCE,
					TierAttribute.REINFORCEMENT,
					TierAttribute.OXYGEN_BONUS,
					TierAttribute.MOB_OBSCURITY,
					TierAttribute.MAX_HEALTH,
					TierAttribute.LUCK
			);
			case CHESTPLATE -> EnumSet.of(
					TierAttribute.ARMOR_POINTS,
					TierAttribute.ARMOR_TOUGHNESS,
					TierAttribute.KNOCKBACK_RESISTANCE,
					TierAttribute.REINFORCEMENT,
					TierAttribute.MAX_HEALTH,
					TierAttribute.HUNGER_EFFICIENCY,
					TierAttribute.MOB_OBSCURITY,
					TierAttribute.LUCK
			);
			// Leggings and boots share one pool, so a change here affects both categories.
			case LEGGINGS, BOOTS -> EnumSet.of(
					TierAttribute.ARMOR_POINTS,
					TierAttribute.ARMOR_TOUGHNESS,
					TierAttribute.KNOCKBACK_RESISTANCE,
					TierAttribute.REINFORCEMENT,
					TierAttribute.SAFE_FALL_DISTANCE,
					TierAttribute.MOVEMENT_SPEED,
					TierAttribute.JUMP_HEIGHT,
					TierAttribute.SNEAKING_SPEED,
					TierAttribute.MOB_OBSCURITY,
					TierAttribute.MAX_HEALTH,
					TierAttribute.LUCK
			);
			case SHIELD -> EnumSet.of(
					TierAttribute.ARMOR_POINTS,
					TierAttribute.ARMOR_TOUGHNESS,
					TierAttribute.KNOCKBACK_RESISTANCE,
					TierAttribute.REINFORCEMENT,
					TierAttribute.SNEAKING_SPEED,
					TierAttribute.SHIELDING_SPEED
			);
			// Same as the MELEE pool plus VELOCITY.
			case TRIDENT -> EnumSet.of(
					TierAttribute.ATTACK_DAMAGE,
					TierAttribute.ATTACK_SPEED,
					TierAttribute.KNOCKBACK,
					TierAttribute.CRITICAL_DAMAGE,
					TierAttribute.INTERACTION_RANGE,
					TierAttribute.VELOCITY,
					TierAttribute.REINFORCEMENT
			);
			// Every other pool includes REINFORCEMENT; this one does not, so horse armor never
			// rolls it.
			case HORSE_ARMOR -> EnumSet.of(
					TierAttribute.MOVEMENT_SPEED,
					TierAttribute.MAX_HEALTH,
					TierAttribute.JUMP_HEIGHT,
					TierAttribute.ARMOR_POINTS,
					TierAttribute.ARMOR_TOUGHNESS,
					TierAttribute.KNOCKBACK_RESISTANCE,
					TierAttribute.SAFE_FALL_DISTANCE
			);
			// Same as the MELEE pool plus GRIP_STRENGTH.
			case SPEAR -> EnumSet.of(
					TierAttribute.ATTACK_DAMAGE,
					TierAttribute.ATTACK_SPEED,
					TierAttribute.KNOCKBACK,
					TierAttribute.CRITICAL_DAMAGE,
					TierAttribute.INTERACTION_RANGE,
					TierAttribute.REINFORCEMENT,
					TierAttribute.GRIP_STRENGTH
			);
			case ELYTRA -> EnumSet.of(
					TierAttribute.ARMOR_POINTS,
					TierAttribute.ROCKET_BOOST,
					TierAttribute.ROCKET_EFFICIENCY,
					TierAttribute.REINFORCEMENT,
					TierAttribute.MAX_HEALTH
			);
		};
	}
}
