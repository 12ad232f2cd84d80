/*
 * Rebuilds a tierable stack's attribute modifier entries from its rolled tier data. strip resets
 * the stack's modifiers to the item's own defaults. apply copies those defaults into a working
 * list and sends each roll, by gear category and scaling type, to one of three outcomes: a merge
 * into the item's base entry, a merge into an entry with the same attribute and slot, or new
 * entries under the mod namespace. It then writes the list back, or removes the component when the
 * list is empty. Percent-of-base rolls become flat amounts on a player base plus the item base,
 * and every amount is rounded by AttributeValueSnapper.
 */
package com.velnelor.ebicstiers.attribute;

import com.velnelor.ebicstiers.EbicsTiersMod;
import com.velnelor.ebicstiers.component.ModComponents;
import com.velnelor.ebicstiers.component.TierDataComponent;
import com.velnelor.ebicstiers.tier.GearCategory;
import com.velnelor.ebicstiers.tier.TierableItemRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Applies tiered attributes to tierable item stacks through the vanilla attribute modifiers component.
 */
public final class AttributeApplicator {

    /** Vanilla shield defense base used when the item has no armor modifier. */
    private static final double SHIELD_ARMOR_REFERENCE_BASE = 4.0;

    /** Vanilla elytra defense base used when the item has no armor modifier. */
    private static final double ELYTRA_ARMOR_REFERENCE_BASE = 1.5;

    private AttributeApplicator() {
    }

    public static void init() {
    }

    /**
     * Non-tierable items are left untouched. Otherwise the stack's modifiers are replaced by the
     * item's default component, or by class_9285.field_49326 when the item has none, which drops
     * every tier entry and any other per-stack change.
     */
    public static void strip(class_1799 stack) {
        if (!TierableItemRegistry.isTierable(stack.method_7909())) {
            return;
        }
        stack.method_57379(
                class_9334.field_49636,
                defaultModifiers(stack));
    }

    /**
     * Builds on the item's defaults, never on the stack's current modifiers, so calling it twice
     * replaces the earlier tier entries instead of adding to them.
     */
    public static void apply(class_1799 stack, TierDataComponent data) {
        // A null or empty roll list returns without touching the stack, so any old tier entries
        // stay; reapply strips first for that reason.
        if (data == null || data.rolls().isEmpty()) {
            return;
        }

        // Items with no gear category get no modifiers, because the equipment slot is derived from
        // the category.
        Optional<GearCategory> categoryOpt = TierableItemRegistry.getCategory(stack.method_7909());
        if (categoryOpt.isEmpty()) {
            return;
        }

        // One slot per stack: every new entry, and every base or merge lookup, uses this slot.
        class_9274 slot = slotFor(categoryOpt.get());
        GearCategory category = categoryOpt.get();
        // Copied into an ArrayList so entries can be replaced in place and appended.
        List<class_9285.class_9287> entries =
                new ArrayList<>(defaultModifiers(stack).comp_2393());

        // Rolls run in stored order, and order matters: percent and flat-visible rolls read the
        // running total that earlier rolls have already merged into entries.
        for (TierDataComponent.RolledAttribute roll : data.rolls()) {
            // Projectile-only attributes never become modifiers here.
            if (roll.attribute().isProjectileOnly()) {
                continue;
            }
            // Shield defense rolls are checked before the scaling switch, so their scaling type
            // never applies; they always end as flat merges into the visible line.
            if (category == GearCategory.SHIELD && isShieldDefenseStat(roll.attribute())) {
                applyShieldDefenseStat(entries, stack, roll, slot);
                continue;
            }
            // Same early routing for elytra armor, using the elytra reference base instead of the
            // shield one.
            if (category == GearCategory.ELYTRA && roll.attribute() == TierAttribute.ARMOR_POINTS) {
                applyElytraArmorPoints(entries, stack, roll, slot);
                continue;
            }
            switch (roll.attribute().getScaling()) {
                case PERCENT_OF_BASE -> applyPercentOfBase(entries, stack, roll, slot);
                case FLAT -> {
                    // Toughness and knockback resistance merge into an existing entry for the same
                    // attribute and slot when there is one.
                    if (usesVisibleItemStat(roll.attribute())) {
                        applyFlatVisible(entries, stack, roll, slot);
                    } else if (roll.attribute() == TierAttribute.MINING_EFFICIENCY
                            && hasEfficiencyEnchant(stack)) {
                        applyNative(entries, stack, roll, slot);
                    } else if (roll.attribute() == TierAttribute.MINING_EFFICIENCY) {
                        // Without that enchantment, mining efficiency merges like a visible stat.
                        applyFlatVisible(entries, stack, roll, slot);
                    } else {
                        applyNative(entries, stack, roll, slot);
                    }
                }
                // PERCENT_EFFECT values are used as raw amounts, with no base conversion.
                case PERCENT_EFFECT -> applyNative(entries, stack, roll, slot);
            }
        }

        // An empty list removes the component rather than storing an empty one.
        if (entries.isEmpty()) {
            stack.method_57381(class_9334.field_49636);
        } else {
            stack.method_57379(class_9334.field_49636, new class_9285(entries));
        }
    }

    /**
     * strip runs first so that null data still leaves the stack on plain defaults. The tier data
     * is read before it, but strip only rewrites the modifiers component.
     */
    public static void reapply(class_1799 stack) {
        TierDataComponent data = stack.method_58694(ModComponents.GEAR_TIER);
        strip(stack);
        if (data != null) {
            apply(stack, data);
        }
    }

    /**
     * Sums {@code ebics-tiers} modifiers on {@code attribute} / {@code slot} that use the default display.
     */
    public static double sumHiddenTierModifiers(
            class_1799 stack,
            class_6880<class_1320> attribute,
            class_9274 slot) {
        // A stack with no modifiers component falls back to class_9285.field_49326.
        class_9285 component =
                stack.method_58695(class_9334.field_49636, class_9285.field_49326);
        double sum = 0.0;
        for (class_9285.class_9287 entry : component.comp_2393()) {
            // Entries must match both attribute and slot; a modifier on another slot is not
            // summed.
            if (!entry.comp_2395().equals(attribute) || entry.comp_2397() != slot) {
                continue;
            }
            // Only ids in the mod namespace count. Entries merged into a vanilla base or visible
            // entry keep the vanilla id and are left out.
            if (!EbicsTiersMod.MOD_ID.equals(entry.comp_2396().comp_2447().method_12836())) {
                continue;
            }
            // Only entries whose display equals class_9285.class_11193.method_70733() count. New
            // entries from applyPercentOfBase and applyNative use that value; new entries from
            // applyFlatVisible use method_70729().
            if (entry.comp_4036() == class_9285.class_11193.method_70733()) {
                sum += entry.comp_2396().comp_2449();
            }
        }
        return sum;
    }

    /**
     * Scans the stack's enchantment component, or class_9304.field_49385 when it is absent. It
     * returns true at the first enchantment that matches class_1893.field_9131 with a level above
     * zero.
     */
    public static boolean hasEfficiencyEnchant(class_1799 stack) {
        class_9304 enchants =
                stack.method_58695(class_9334.field_49633, class_9304.field_49385);
        for (class_6880<class_1887> enchantment : enchants.method_57534()) {
            if (enchantment.method_40225(class_1893.field_9131) && enchants.method_57536(enchantment) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Effective, snapped numeric amount of a stored value (PERCENT_OF_BASE is multiplied by its base).
     */
    public static double effectiveAmount(class_1799 stack, TierAttribute attribute, double storedValue) {
        // Example: a PERCENT_OF_BASE attack damage roll of 0.1 on an item whose default base entry
        // holds 6.0 gives 0.1 × (1.0 + 6.0) = 0.7, which is returned unchanged because attack
        // damage has no snap rule. The base comes from the item's defaults, not from entries
        // merged during apply.
        double effective;
        if (attribute.getScaling() == TierAttribute.ScalingType.PERCENT_OF_BASE) {
            effective = storedValue * effectiveBaseForPercent(stack, attribute, null);
        } else {
            effective = storedValue;
        }
        return AttributeValueSnapper.snapEffectiveValue(stack, attribute, effective);
    }

    /**
     * Combined base (player base + item defaults) used to convert PERCENT_OF_BASE ↔ effective.
     */
    public static double effectiveBaseForPercent(class_1799 stack, TierAttribute attribute, GearCategory categoryOverride) {
        // Example: attack speed with an item default of -2.4 gives 4.0 + (-2.4) = 1.6. Attributes
        // without a base mapping give 0.0, and snapStoredValue then leaves their stored value
        // alone.
        return playerBase(attribute) + itemBaseValue(stack, attribute, categoryOverride);
    }

    /**
     * Converts a percentage roll to a flat amount and either adds it into the item's base entry or
     * appends a new entry.
     */
    private static void applyPercentOfBase(
            List<class_9285.class_9287> entries,
            class_1799 stack,
            TierDataComponent.RolledAttribute roll,
            class_9274 slot) {
        TierAttribute attribute = roll.attribute();
        VanillaMapping mapping = baseMapping(attribute);
        // Only attack damage, attack speed and armor have a base mapping; other attributes add
        // nothing here.
        if (mapping == null) {
            return;
        }

        // Read CURRENT item base (vanilla default or previously merged modifier) so re-editing
        // and multi-stat merges always use the correct total base.
        int existingIndex = findBaseEntryIndex(entries, attribute, slot);
        // Because a matched base entry already holds earlier merged rolls, repeated rolls
        // compound. Base 6.0 with two 0.1 rolls: the first adds 0.1 × 7.0 = 0.7, making the entry
        // 6.7; the second adds 0.1 × 7.7 = 0.77, making it 7.47.
        double existingValue = existingIndex >= 0 ? entries.get(existingIndex).comp_2396().comp_2449() : 0.0;
        double itemBase = existingIndex >= 0
                ? existingValue
                : itemBaseValue(stack, attribute, null);
        double effectiveBase = playerBase(attribute) + itemBase;
        double amount = AttributeValueSnapper.snapEffectiveValue(stack, attribute, roll.value() * effectiveBase);

        // The merged entry keeps the old id, operation, slot and display, so it still shows as the
        // item's base line.
        if (existingIndex >= 0) {
            class_9285.class_9287 old = entries.get(existingIndex);
            // Read-merge-write: update existing base with same id, summed value
            class_1322 modifier = new class_1322(
                    old.comp_2396().comp_2447(),
                    existingValue + amount,
                    old.comp_2396().comp_2450());
            entries.set(existingIndex, new class_9285.class_9287(
                    mapping.attribute(),
                    modifier,
                    old.comp_2397(),
                    old.comp_4036()));
        } else {
            // With no base entry, a new entry gets a mod-namespaced id, the mapping's operation
            // and the default display.
            class_2960 id = tierId(attribute, roll.slot());
            class_1322 modifier = new class_1322(id, amount, mapping.operation());
            entries.add(new class_9285.class_9287(
                    mapping.attribute(),
                    modifier,
                    slot,
                    class_9285.class_11193.method_70733()));
        }
    }

    /**
     * Appends one entry per vanilla mapping, never merging, each carrying the same snapped amount.
     * An attribute with no mapping adds nothing.
     */
    private static void applyNative(
            List<class_9285.class_9287> entries,
            class_1799 stack,
            TierDataComponent.RolledAttribute roll,
            class_9274 slot) {
        double amount = AttributeValueSnapper.snapEffectiveValue(stack, roll.attribute(), roll.value());
        List<VanillaMapping> mappings = mapVanilla(roll.attribute());
        for (int i = 0; i < mappings.size(); i++) {
            VanillaMapping mapping = mappings.get(i);
            // With several mappings each id gets an index suffix (INTERACTION_RANGE yields ..._0
            // and ..._1), so the ids differ; a single mapping uses the plain tierId.
            class_2960 id = mappings.size() > 1
                    ? class_2960.method_60655(EbicsTiersMod.MOD_ID, "tier_" + roll.attribute().getId() + "_slot" + roll.slot() + "_" + i)
                    : tierId(roll.attribute(), roll.slot());
            class_1322 modifier = new class_1322(id, amount, mapping.operation());
            entries.add(new class_9285.class_9287(
                    mapping.attribute(),
                    modifier,
                    slot,
                    class_9285.class_11193.method_70733()));
        }
    }

    private static boolean isShieldDefenseStat(TierAttribute attribute) {
        return attribute == TierAttribute.ARMOR_POINTS
                || attribute == TierAttribute.ARMOR_TOUGHNESS
                || attribute == TierAttribute.KNOCKBACK_RESISTANCE;
    }

    /**
     * Shields: defense stats added as a flat visible bonus on top of vanilla defense.
     */
    private static void applyShieldDefenseStat(
            List<class_9285.class_9287> entries,
            class_1799 stack,
            TierDataComponent.RolledAttribute roll,
            class_9274 slot) {
        // Armor goes through effectiveAmount, which applies the percent-of-base conversion if
        // ARMOR_POINTS scales that way; with no armor entry the base is 4.0, so a 0.25 roll
        // becomes 1.0. Toughness and knockback resistance are only snapped. Snapping again in
        // applyFlatVisible leaves an already snapped value unchanged.
        double amount = roll.attribute() == TierAttribute.ARMOR_POINTS
                ? effectiveAmount(stack, roll.attribute(), roll.value())
                : AttributeValueSnapper.snapEffectiveValue(stack, roll.attribute(), roll.value());
        // A substitute roll carries the converted amount, so applyFlatVisible treats it as a flat
        // value.
        TierDataComponent.RolledAttribute flatRoll = new TierDataComponent.RolledAttribute(
                roll.slot(), roll.attribute(), amount);
        applyFlatVisible(entries, stack, flatRoll, slot);
    }

    /**
     * Elytra armor: visible flat bonus on top of vanilla 1.5 defense.
     */
    private static void applyElytraArmorPoints(
            List<class_9285.class_9287> entries,
            class_1799 stack,
            TierDataComponent.RolledAttribute roll,
            class_9274 slot) {
        // If ARMOR_POINTS is PERCENT_OF_BASE and the elytra has no armor entry, a 0.5 roll gives
        // 0.5 × 1.5 = 0.75. The armor rule then gives round(0.75 / 0.5) × 0.5 = 1.0, which meets
        // the 1.0 minimum.
        double amount = effectiveAmount(stack, roll.attribute(), roll.value());
        TierDataComponent.RolledAttribute flatRoll = new TierDataComponent.RolledAttribute(
                roll.slot(), roll.attribute(), amount);
        applyFlatVisible(entries, stack, flatRoll, slot);
    }

    /**
     * Flat stats that are always merged into the item's visible stat line.
     */
    private static boolean usesVisibleItemStat(TierAttribute attribute) {
        return attribute == TierAttribute.ARMOR_TOUGHNESS
                || attribute == TierAttribute.KNOCKBACK_RESISTANCE;
    }

    /**
     * Adds the amount to an existing entry for the same attribute and slot, or adds a new entry.
     */
    private static void applyFlatVisible(
            List<class_9285.class_9287> entries,
            class_1799 stack,
            TierDataComponent.RolledAttribute roll,
            class_9274 slot) {
        // For each mapping it adds the amount onto the first entry with the same attribute and
        // slot, whatever that entry's id or operation. Example: a default toughness entry of 2.0
        // plus a 0.5 roll becomes one entry of 2.5 that keeps the vanilla id.
        double amount = AttributeValueSnapper.snapEffectiveValue(stack, roll.attribute(), roll.value());
        List<VanillaMapping> mappings = mapVanilla(roll.attribute());
        for (int i = 0; i < mappings.size(); i++) {
            VanillaMapping mapping = mappings.get(i);
            int existingIndex = findEntryIndex(entries, mapping.attribute(), slot);
            if (existingIndex >= 0) {
                class_9285.class_9287 old = entries.get(existingIndex);
                class_1322 merged = new class_1322(
                        old.comp_2396().comp_2447(),
                        old.comp_2396().comp_2449() + amount,
                        old.comp_2396().comp_2450());
                entries.set(existingIndex, new class_9285.class_9287(
                        mapping.attribute(),
                        merged,
                        old.comp_2397(),
                        old.comp_4036()));
            } else {
                // New entries use display method_70729(), not the default used by applyNative.
                class_2960 id = mappings.size() > 1
                        ? class_2960.method_60655(EbicsTiersMod.MOD_ID, "tier_" + roll.attribute().getId() + "_slot" + roll.slot() + "_" + i)
                        : tierId(roll.attribute(), roll.slot());
                class_1322 modifier = new class_1322(id, amount, mapping.operation());
                entries.add(new class_9285.class_9287(
                        mapping.attribute(),
                        modifier,
                        slot,
                        class_9285.class_11193.method_70729()));
            }
        }
    }

    /**
     * Returns the first match or -1. Defaults come first in the list, so a vanilla entry wins over
     * a later tier entry.
     */
    private static int findEntryIndex(
            List<class_9285.class_9287> entries,
            class_6880<class_1320> attribute,
            class_9274 slot) {
        for (int i = 0; i < entries.size(); i++) {
            class_9285.class_9287 entry = entries.get(i);
            if (entry.comp_2395().equals(attribute) && entry.comp_2397() == slot) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the item's own component map, not the stack's, so per-stack changes never count as
     * defaults.
     */
    private static class_9285 defaultModifiers(class_1799 stack) {
        class_9285 component = stack.method_7909().method_57347().method_58694(class_9334.field_49636);
        return component != null ? component : class_9285.field_49326;
    }

    /**
     * Gives the item's default base for a base-mapped attribute. The category override lets
     * callers price a roll against another category's slot. Only shield and elytra armor have a
     * fallback when no base entry exists.
     */
    private static double itemBaseValue(class_1799 stack, TierAttribute attribute, GearCategory categoryOverride) {
        Optional<GearCategory> categoryOpt = categoryOverride != null
                ? Optional.of(categoryOverride)
                : TierableItemRegistry.getCategory(stack.method_7909());
        if (categoryOpt.isEmpty()) {
            return 0.0;
        }
        VanillaMapping mapping = baseMapping(attribute);
        if (mapping == null) {
            return 0.0;
        }
        class_9274 slot = slotFor(categoryOpt.get());
        class_9285 defaults = defaultModifiers(stack);
        int existingIndex = findBaseEntryIndex(defaults.comp_2393(), attribute, slot);
        if (existingIndex >= 0) {
            return defaults.comp_2393().get(existingIndex).comp_2396().comp_2449();
        }
        // Shields: no armor modifier in the default components, use the reference base.
        if (categoryOpt.get() == GearCategory.SHIELD && attribute == TierAttribute.ARMOR_POINTS) {
            return SHIELD_ARMOR_REFERENCE_BASE;
        }
        // Elytra: no armor modifier in the default components, use the reference base.
        if (categoryOpt.get() == GearCategory.ELYTRA && attribute == TierAttribute.ARMOR_POINTS) {
            return ELYTRA_ARMOR_REFERENCE_BASE;
        }
        return 0.0;
    }

    /**
     * Two passes. The first looks for the exact vanilla base id, such as the armor.chestplate id
     * for a chestplate. The second accepts any entry with the same attribute, slot and operation,
     * so a base entry under another id is still found.
     */
    private static int findBaseEntryIndex(
            List<class_9285.class_9287> entries,
            TierAttribute attribute,
            class_9274 slot) {
        VanillaMapping mapping = baseMapping(attribute);
        if (mapping == null) {
            return -1;
        }
        class_2960 preferredId = baseVanillaId(attribute, slot);
        for (int i = 0; i < entries.size(); i++) {
            class_9285.class_9287 entry = entries.get(i);
            if (entry.comp_2395().equals(mapping.attribute())
                    && entry.comp_2397() == slot
                    && entry.comp_2396().comp_2447().equals(preferredId)) {
                return i;
            }
        }
        for (int i = 0; i < entries.size(); i++) {
            class_9285.class_9287 entry = entries.get(i);
            if (entry.comp_2395().equals(mapping.attribute())
                    && entry.comp_2397() == slot
                    && entry.comp_2396().comp_2450() == mapping.operation()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ids take the form MOD_ID:tier_<attribute id>_slot<n>. Two rolls of the same attribute differ
     * only by their roll slot.
     */
    private static class_2960 tierId(TierAttribute attribute, int slot) {
        return class_2960.method_60655(EbicsTiersMod.MOD_ID, "tier_" + attribute.getId() + "_slot" + slot);
    }

    /**
     * This is added to the item base for percent rolls. Every other attribute returns 0.0, so only
     * the item's own value counts for them.
     */
    private static double playerBase(TierAttribute attribute) {
        return switch (attribute) {
            case ATTACK_DAMAGE -> 1.0;
            case ATTACK_SPEED -> 4.0;
            default -> 0.0;
        };
    }

    /**
     * A null result means the attribute has no base entry and cannot use percent-of-base scaling.
     */
    private static VanillaMapping baseMapping(TierAttribute attribute) {
        return switch (attribute) {
            case ATTACK_DAMAGE -> new VanillaMapping(class_5134.field_23721, class_1322.class_1323.field_6328);
            case ATTACK_SPEED -> new VanillaMapping(class_5134.field_23723, class_1322.class_1323.field_6328);
            case ARMOR_POINTS -> new VanillaMapping(class_5134.field_23724, class_1322.class_1323.field_6328);
            default -> null;
        };
    }

    private static class_2960 baseVanillaId(TierAttribute attribute, class_9274 slot) {
        return switch (attribute) {
            case ATTACK_DAMAGE -> class_2960.method_60655("minecraft", "base_attack_damage");
            case ATTACK_SPEED -> class_2960.method_60655("minecraft", "base_attack_speed");
            case ARMOR_POINTS -> armorModifierId(slot);
            default -> tierId(attribute, 0);
        };
    }

    /**
     * Only MOVEMENT_SPEED and SNEAKING_SPEED use operation field_6330; the others use field_6328.
     * INTERACTION_RANGE alone feeds two attributes. Unlisted attributes return an empty list, so
     * no entry is added for them.
     */
    private static List<VanillaMapping> mapVanilla(TierAttribute attribute) {
        return switch (attribute) {
            case ARMOR_POINTS -> List.of(new VanillaMapping(class_5134.field_23724, class_1322.class_1323.field_6328));
            case KNOCKBACK -> List.of(new VanillaMapping(class_5134.field_23722, class_1322.class_1323.field_6328));
            case INTERACTION_RANGE -> List.of(
                    new VanillaMapping(class_5134.field_47759, class_1322.class_1323.field_6328),
                    new VanillaMapping(class_5134.field_47758, class_1322.class_1323.field_6328));
            case MINING_EFFICIENCY -> List.of(new VanillaMapping(class_5134.field_51581, class_1322.class_1323.field_6328));
            case ARMOR_TOUGHNESS -> List.of(new VanillaMapping(class_5134.field_23725, class_1322.class_1323.field_6328));
            case KNOCKBACK_RESISTANCE -> List.of(new VanillaMapping(class_5134.field_23718, class_1322.class_1323.field_6328));
            case MAX_HEALTH -> List.of(new VanillaMapping(class_5134.field_23716, class_1322.class_1323.field_6328));
            case SAFE_FALL_DISTANCE -> List.of(new VanillaMapping(class_5134.field_49079, class_1322.class_1323.field_6328));
            case OXYGEN_BONUS -> List.of(new VanillaMapping(class_5134.field_51583, class_1322.class_1323.field_6328));
            case JUMP_HEIGHT -> List.of(new VanillaMapping(class_5134.field_23728, class_1322.class_1323.field_6328));
            case MOVEMENT_SPEED -> List.of(new VanillaMapping(class_5134.field_23719, class_1322.class_1323.field_6330));
            case SNEAKING_SPEED -> List.of(new VanillaMapping(class_5134.field_51584, class_1322.class_1323.field_6330));
            case LUCK -> List.of(new VanillaMapping(class_5134.field_23726, class_1322.class_1323.field_6328));
            default -> List.of();
        };
    }

    /**
     * Slots not listed fall back to the id minecraft:armor.
     */
    private static class_2960 armorModifierId(class_9274 slot) {
        return switch (slot) {
            case field_49223 -> class_2960.method_60655("minecraft", "armor.helmet");
            case field_49222 -> class_2960.method_60655("minecraft", "armor.chestplate");
            case field_49221 -> class_2960.method_60655("minecraft", "armor.leggings");
            case field_49220 -> class_2960.method_60655("minecraft", "armor.boots");
            case field_50127 -> class_2960.method_60655("minecraft", "armor.body");
            default -> class_2960.method_60655("minecraft", "armor");
        };
    }

    /** Equipment slot for tier modifiers (elytra uses the chest slot). */
    public static class_9274 modifierSlotFor(GearCategory category) {
        // Elytra shares the chestplate slot, so its armor base lookup expects the armor.chestplate
        // id. Any unlisted category uses field_49217.
        return switch (category) {
            case HELMET -> class_9274.field_49223;
            case CHESTPLATE -> class_9274.field_49222;
            case LEGGINGS -> class_9274.field_49221;
            case BOOTS -> class_9274.field_49220;
            case SHIELD -> class_9274.field_49218;
            case ELYTRA -> class_9274.field_49222;
            case HORSE_ARMOR -> class_9274.field_50127;
            default -> class_9274.field_49217;
        };
    }

    private static class_9274 slotFor(GearCategory category) {
        return modifierSlotFor(category);
    }

    /**
     * Pairs a vanilla attribute holder with the modifier operation used for tier entries on it.
     */
    private record VanillaMapping(
            class_6880<class_1320> attribute,
            class_1322.class_1323 operation) {
    }
}
