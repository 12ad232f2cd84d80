/*
 * Lists each tiered stat with its string id and a scaling kind that says how its tier value turns
 * into an effect. Within this enum, the scaling kind is only tested to decide display and
 * projectile use: only PERCENT_EFFECT stats show as percents, and only PROJECTILE stats count as
 * projectile-only. fromId maps stored or typed ids back to constants.
 */
package com.velnelor.ebicstiers.attribute;

/**
 * Tiered stat keys and how tier percent maps to effect.
 */
public enum TierAttribute {
    ATTACK_DAMAGE("attack_damage", ScalingType.PERCENT_OF_BASE),
    ATTACK_SPEED("attack_speed", ScalingType.PERCENT_OF_BASE),
    /**
     * This is the only PROJECTILE entry, so isProjectileOnly is true for it alone.
     */
    ARROW_DAMAGE("arrow_damage", ScalingType.PROJECTILE),
    KNOCKBACK("knockback", ScalingType.FLAT),
    CRITICAL_DAMAGE("critical_damage", ScalingType.PERCENT_EFFECT),
    INTERACTION_RANGE("interaction_range", ScalingType.FLAT),

    REINFORCEMENT("reinforcement", ScalingType.PERCENT_EFFECT),
    CHARGE_TIME("charge_time", ScalingType.PERCENT_EFFECT),

    VELOCITY("velocity", ScalingType.PERCENT_EFFECT),

    MINING_EFFICIENCY("mining_efficiency", ScalingType.FLAT),
    ARMOR_POINTS("armor_points", ScalingType.PERCENT_OF_BASE),
    ARMOR_TOUGHNESS("armor_toughness", ScalingType.FLAT),
    KNOCKBACK_RESISTANCE("knockback_resistance", ScalingType.FLAT),
    MAX_HEALTH("max_health", ScalingType.FLAT),
    HUNGER_EFFICIENCY("hunger_efficiency", ScalingType.PERCENT_EFFECT),
    SAFE_FALL_DISTANCE("safe_fall_distance", ScalingType.FLAT),
    MOVEMENT_SPEED("movement_speed", ScalingType.PERCENT_EFFECT),
    JUMP_HEIGHT("jump_height", ScalingType.FLAT),
    SNEAKING_SPEED("sneaking_speed", ScalingType.PERCENT_EFFECT),
    OXYGEN_BONUS("oxygen_bonus", ScalingType.FLAT),
    MOB_OBSCURITY("mob_obscurity", ScalingType.PERCENT_EFFECT),

    SHIELDING_SPEED("shielding_speed", ScalingType.PERCENT_EFFECT),

    ROCKET_BOOST("rocket_boost", ScalingType.PERCENT_EFFECT),
    ROCKET_EFFICIENCY("rocket_efficiency", ScalingType.PERCENT_EFFECT),

    LUCK("luck", ScalingType.FLAT),
    LURING_SPEED("luring_speed", ScalingType.PERCENT_EFFECT),
    REELING_FORCE("reeling_force", ScalingType.PERCENT_EFFECT),
    CASTING_DISTANCE("casting_distance", ScalingType.PERCENT_EFFECT),

    GRIP_STRENGTH("grip_strength", ScalingType.PERCENT_EFFECT);

    /**
     * Only PERCENT_EFFECT and PROJECTILE are tested here, by isPercentDisplay and
     * isProjectileOnly.
     */
    public enum ScalingType {
        PERCENT_OF_BASE,
        FLAT,
        PERCENT_EFFECT,
        PROJECTILE
    }

    private final String id;
    private final ScalingType scaling;

    TierAttribute(String id, ScalingType scaling) {
        this.id = id;
        this.scaling = scaling;
    }

    public String getId() {
        return id;
    }

    public ScalingType getScaling() {
        return scaling;
    }

    public boolean isPercentDisplay() {
        return scaling == ScalingType.PERCENT_EFFECT;
    }

    public boolean isProjectileOnly() {
        return scaling == ScalingType.PROJECTILE;
    }

    /**
     * Ids are matched ignoring case, so "Luck" finds LUCK. All ids are distinct, so the first
     * match is the only one. An unknown id, or null (equalsIgnoreCase returns false for it),
     * yields null, which callers must check.
     */
    public static TierAttribute fromId(String id) {
        for (TierAttribute attr : values()) {
            if (attr.id.equalsIgnoreCase(id)) {
                return attr;
            }
        }
        return null;
    }
}
