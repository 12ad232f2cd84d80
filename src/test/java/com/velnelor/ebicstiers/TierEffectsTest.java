/*
 * Measures each tier attribute's effect by running the vanilla game action twice, once with
 * untiered gear and once with a tiered stack. Actions include a melee hit, a bow or crossbow draw,
 * a mob's shot, a fishing cast, a rocket while gliding, mob targeting, eating and a spear charge.
 * tiered builds a stack whose slot count picks the tier and sets each slot by hand. wear and mob
 * set up the shared player and nearby mobs, and spawned finds the entity an action produced.
 * Everything runs on the one player and world from TestGame, so restore clears projectiles, mobs,
 * equipment, motion and hunger after each test.
 */
package com.velnelor.ebicstiers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velnelor.ebicstiers.attribute.TierAttribute;
import com.velnelor.ebicstiers.tier.Tier;
import com.velnelor.ebicstiers.tier.TierRoller;

import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1536;
import net.minecraft.class_1665;
import net.minecraft.class_1671;
import net.minecraft.class_1676;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Jobs 12 to 20: reinforcement, critical damage, charge time, velocity and arrow damage, fishing, elytra rockets,
 * mob obscurity, hunger efficiency and grip strength, each played against the vanilla result of untiered gear.
 */
class TierEffectsTest {
    private static final class_1304 HAND = class_1304.field_6173;
    private static final class_1304 HEAD = class_1304.field_6169;
    private static final class_1304 CHEST = class_1304.field_6174;

    /** A stack of that tier's slot count with the given attribute/value rolls, as {@code /tier setattribute} sets. */
    private static class_1799 tiered(class_1792 item, Object... rolls) {
        class_1799 stack = new class_1799(item);
        // Rolls come in attribute/value pairs, so n is the slot count. n indexes Tier.values()
        // directly except 3, which maps to LEGENDARY: one pair gives values()[1] and two pairs
        // values()[2]. Seeding with n keeps the initial roll repeatable, and each setAttribute
        // then overwrites slots 0 to n-1.
        int n = rolls.length / 2;
        TierRoller.setTier(stack, n == 3 ? Tier.LEGENDARY : Tier.values()[n], class_5819.create(n));
        for (int i = 0; i < n; i++) {
            TierRoller.setAttribute(stack, i, (TierAttribute) rolls[2 * i], (Double) rolls[2 * i + 1]);
        }
        return stack;
    }

    private static class_3222 wear(class_1304 slot, class_1799 stack) {
        class_3222 player = TestGame.player();
        player.equipStack(slot, stack);
        return player;
    }

    private static void tick(class_3222 player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each call to method_5773 advances the player by one game tick.
            player.method_5773();
        }
    }

    private static <T extends class_1297> T spawned(Class<T> type) {
        var entities = TestGame.player().method_73183().getEntities();
        // Scans from the end so the most recently added match wins; earlier arrows from the same
        // test can still be in the world. It throws when nothing of that type exists.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (type.isInstance(entities.get(i))) {
                return type.cast(entities.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static class_1308 mob(double dx) {
        class_3222 player = TestGame.player();
        class_1308 mob = new class_1308(player.method_73183());
        // Places the mob dx blocks along x from the player, at the same height and z.
        mob.setPos(player.getX() + dx, player.getY(), player.getZ());
        player.method_73183().spawnEntity(mob);
        return mob;
    }

    @AfterEach
    void restore() {
        class_3222 player = TestGame.player();
        player.stopUsingItem();
        // The array copy lets entities be discarded while looping. Only class_1676 and class_1308
        // entities are removed, which covers what the helpers spawn.
        for (class_1297 entity : player.method_73183().getEntities().toArray(new class_1297[0])) {
            if (entity instanceof class_1676 || entity instanceof class_1308) {
                entity.discard();
            }
        }
        for (class_1304 slot : new class_1304[] {HAND, HEAD, CHEST}) {
            player.equipStack(slot, class_1799.field_8037);
        }
        player.setGliding(false);
        // Resets ground, fall distance, velocity, food 20 and the method_7581 value of 5, so the
        // crit, rocket and eating checks start from the same state.
        player.onGround = true;
        player.fallDistance = 0.0;
        player.method_18800(0.0, 0.0, 0.0);
        player.getHungerManager().setFoodLevel(20);
        player.getHungerManager().method_7581(5.0F);
    }

    @Test
    void reinforcementMultipliesDurability() {
        assertEquals(250, wear(HAND, new class_1799(class_1802.IRON_SWORD)).method_6047().method_7936());
        // A reinforcement of 0.5 multiplies the maximum damage: 250 × 1.5 = 375.
        assertEquals(375, wear(HAND, tiered(class_1802.IRON_SWORD, TierAttribute.REINFORCEMENT, 0.5)).method_6047()
                .method_7936());
    }

    private static float hit(class_1799 sword, boolean critical) {
        class_3222 player = wear(HAND, sword);
        // A fall distance of 2 while off the ground meets the vanilla condition for a critical
        // hit; passing false resets both.
        player.fallDistance = critical ? 2.0 : 0.0;
        player.onGround = !critical;
        class_1308 target = mob(1.0);
        player.method_7324(target);
        // The target starts at 20 health, so the damage dealt is 20 minus what remains.
        return 20.0F - target.getHealth();
    }

    @Test
    void criticalDamageRaisesTheCritMultiplier() {
        // Vanilla crit: 6 × 1.5 = 9. A critical damage of 0.5 raises the multiplier to 2.0, giving
        // 12, while a non-critical hit stays 6.
        assertEquals(9.0F, hit(new class_1799(class_1802.IRON_SWORD), true), 1e-5);
        class_1799 sword = tiered(class_1802.IRON_SWORD, TierAttribute.CRITICAL_DAMAGE, 0.5);
        assertEquals(12.0F, hit(sword, true), 1e-5);
        assertEquals(6.0F, hit(sword, false), 1e-5);
    }

    private static class_1665 shoot(class_1799 bow, int ticks) {
        class_3222 player = wear(HAND, bow);
        // Starts drawing, holds for the given ticks, releases, and returns the newest arrow.
        player.useItem(class_1268.field_5808);
        tick(player, ticks);
        player.stopUsingItem();
        return spawned(class_1665.class);
    }

    private static int pull(double chargeTime, int quickCharge) {
        class_1799 crossbow = chargeTime > 0 ? tiered(class_1802.CROSSBOW, TierAttribute.CHARGE_TIME, chargeTime)
                : new class_1799(class_1802.CROSSBOW);
        if (quickCharge > 0) {
            // Adds quick charge at the given level through the enchantment component; a chargeTime
            // of 0 means an untiered crossbow.
            crossbow.method_57379(class_9334.field_49633, new class_9304(Map.of(
                    class_7923.ENCHANTMENT.getEntry(class_1893.QUICK_CHARGE.method_29177()).get(), quickCharge)));
        }
        return class_1764.method_7775(crossbow, TestGame.player());
    }

    @Test
    void chargeTimeShortensTheDrawWithinItsCaps() {
        // A 10-tick draw gives an untiered arrow speed 1.25. A charge time of 0.5 halves the full
        // draw, so 10 ticks already reaches the full-draw speed of 3.0.
        assertEquals(1.25, shoot(new class_1799(class_1802.field_8102), 10).method_18798().length(), 1e-5);
        assertEquals(3.0, shoot(tiered(class_1802.field_8102, TierAttribute.CHARGE_TIME, 0.5), 10).method_18798()
                .length(), 1e-5);
        // The vanilla pull is 25 ticks; 0.5 gives 12.5, truncated to 12, and 0.9 is capped at 75%
        // off, 6.25 → 6. Quick charge 3 gives 10, and 0.75 on top would give 2.5, raised to the
        // 5-tick floor.
        assertEquals(25, pull(0, 0));
        assertEquals(12, pull(0.5, 0));
        assertEquals(6, pull(0.9, 0), "at most 75% off");
        assertEquals(10, pull(0, 3));
        assertEquals(5, pull(0.75, 3), "at least 5 ticks");
    }

    /** A mob 10 blocks off, holding the bow, targets the player: its arrow once the bow is drawn (20 ticks). */
    private static class_1665 mobShot(class_1799 bow) {
        class_1308 mob = mob(10.0);
        mob.equipStack(HAND, bow);
        mob.setTarget(TestGame.player());
        for (int i = 0; i < 20; i++) {
            mob.method_5773();
        }
        class_1665 arrow = spawned(class_1665.class);
        // Checking the owner makes sure the arrow is the mob's, not one left by an earlier player
        // shot.
        assertEquals(mob, arrow.getOwner());
        return arrow;
    }

    @Test
    void velocityAndArrowDamageCarryOverToTheArrow() {
        class_1665 vanilla = shoot(new class_1799(class_1802.field_8102), 20);
        assertEquals(3.0, vanilla.method_18798().length(), 1e-5);
        assertEquals(2.0, vanilla.getDamage(), 1e-9);
        class_1665 arrow = shoot(tiered(class_1802.field_8102, TierAttribute.VELOCITY, 0.5,
                TierAttribute.ARROW_DAMAGE, 1.5), 20);
        // Velocity 0.5 scales the full-draw speed, 3.0 × 1.5 = 4.5; arrow damage 1.5 is added to
        // the base, 2.0 + 1.5 = 3.5.
        assertEquals(4.5, arrow.method_18798().length(), 1e-5);
        assertEquals(3.5, arrow.getDamage(), 1e-9);
        // a mob's full draw: 2 + 0.22 at normal difficulty, spread within 0.57425 either way
        assertEquals(2.22, mobShot(new class_1799(class_1802.field_8102)).getDamage(), 0.575);
        // The tiered mob shot adds the same 1.5: 2.22 + 1.5 = 3.72, with the same spread
        // tolerance.
        assertEquals(3.72, mobShot(tiered(class_1802.field_8102, TierAttribute.ARROW_DAMAGE, 1.5)).getDamage(), 0.575);
    }

    /** Casts, hooks a mob 10 blocks ahead and reels it in: the bobber and the mob's pull along x. */
    private static double[] fish(class_1799 rod) {
        class_3222 player = wear(HAND, rod);
        player.useItem(class_1268.field_5808);
        class_1536 bobber = spawned(class_1536.class);
        class_1308 mob = mob(10.0);
        bobber.hook(mob);
        // The second use reels in the hooked mob; the returned x velocity is negative because the
        // mob is pulled back toward the player.
        player.useItem(class_1268.field_5808);
        return new double[] {bobber.getWaitTimeReductionTicks(), bobber.method_18798().length(),
            mob.method_18798().field_1352};
    }

    @Test
    void fishingRodLuresCastsAndReels() {
        double[] vanilla = fish(new class_1799(class_1802.field_8378));
        assertEquals(0.0, vanilla[0]);
        assertEquals(1.1, vanilla[1], 1e-9);
        assertEquals(-1.0, vanilla[2], 1e-9);
        double[] tiered = fish(tiered(class_1802.field_8378, TierAttribute.LURING_SPEED, 0.1,
                TierAttribute.CASTING_DISTANCE, 0.5, TierAttribute.REELING_FORCE, 0.5));
        assertEquals(30.0, tiered[0]);
        // Casting distance 0.5 gives 1.1 × 1.5 = 1.65, and reeling force 0.5 gives -1.0 × 1.5 =
        // -1.5. Luring speed 0.1 gives a 30-tick wait reduction against 0.
        assertEquals(1.65, tiered[1], 1e-9);
        assertEquals(-1.5, tiered[2], 1e-9);
    }

    /** Fires a rocket while gliding in that elytra: its life time and the shooter's speed after one boost. */
    private static double[] rocket(class_1799 elytra) {
        class_3222 player = wear(CHEST, elytra);
        player.setGliding(true);
        player.equipStack(HAND, new class_1799(class_1802.FIREWORK_ROCKET));
        player.useItem(class_1268.field_5808);
        class_1671 rocket = spawned(class_1671.class);
        // Zeroing the player's velocity before a single rocket tick makes the measured speed come
        // from that one boost alone.
        player.method_18800(0.0, 0.0, 0.0);
        rocket.method_5773();
        return new double[] {rocket.getLifeTime(), player.method_18798().length()};
    }

    @Test
    void tieredElytraMakesRocketsLastLongerAndBoostHarder() {
        double[] vanilla = rocket(new class_1799(class_1802.field_8833));
        assertTrue(vanilla[0] >= 20 && vanilla[0] <= 31, "1 + 1 flight: 20 plus 0 to 11 ticks");
        assertEquals(0.85, vanilla[1], 1e-9);
        double[] tiered = rocket(tiered(class_1802.field_8833, TierAttribute.ROCKET_EFFICIENCY, 1.0,
                TierAttribute.ROCKET_BOOST, 0.5));
        // Doubling maps the vanilla 20 to 31 range onto the even values 40 to 62.
        assertTrue(tiered[0] % 2 == 0 && tiered[0] >= 40 && tiered[0] <= 62, "life time doubled: " + tiered[0]);
        assertEquals(1.225, tiered[1], 1e-9);
    }

    private static boolean keepsTarget(double distance) {
        class_3222 player = TestGame.player();
        class_1308 mob = mob(distance);
        mob.setTarget(player);
        // One tick with the player targeted: the mob keeps its target only when the player is
        // within its follow range.
        mob.method_5773();
        return mob.method_5968() == player;
    }

    @Test
    void mobObscurityShrinksTheFollowRangeByAtMost75Percent() {
        assertTrue(keepsTarget(20.0), "vanilla follow range 32");
        wear(HEAD, tiered(class_1802.IRON_HELMET, TierAttribute.MOB_OBSCURITY, 0.5));
        // Obscurity 0.5 halves the range of 32 to 16, so 20 blocks loses the target and 15 keeps
        // it. 1.0 is capped at 75% off, giving 8, so 9 loses it and 7 keeps it.
        assertTrue(!keepsTarget(20.0) && keepsTarget(15.0), "range 16");
        wear(HEAD, tiered(class_1802.IRON_HELMET, TierAttribute.MOB_OBSCURITY, 1.0));
        assertTrue(!keepsTarget(9.0) && keepsTarget(7.0), "range 8");
    }

    private static float eatBread() {
        class_3222 player = wear(HAND, new class_1799(class_1802.BREAD));
        player.getHungerManager().setFoodLevel(10);
        // Starting at food 10 with saturation 0 makes the bread's gain readable: food reaches 15
        // and the saturation is exactly what eating added.
        player.getHungerManager().method_7581(0.0F);
        player.useItem(class_1268.field_5808);
        tick(player, 32);
        assertEquals(15, player.getHungerManager().method_7586());
        return player.getHungerManager().method_7589();
    }

    @Test
    void hungerEfficiencyAddsSaturation() {
        assertEquals(6.0F, eatBread(), 1e-5);
        wear(HEAD, tiered(class_1802.IRON_HELMET, TierAttribute.HUNGER_EFFICIENCY, 0.5));
        // A hunger efficiency of 0.5 on the helmet raises the bread's saturation by half: 6 × 1.5
        // = 9.
        assertEquals(9.0F, eatBread(), 1e-5);
    }

    /** Holds the spear up beside a mob: the ticks until its charge first strikes. */
    private static int ticksToStrike(class_1799 spear) {
        class_3222 player = wear(HAND, spear);
        class_1308 mob = mob(1.0);
        player.useItem(class_1268.field_5808);
        int ticks = 0;
        // Stops once the mob first loses health, or after 100 ticks, so a charge that never
        // strikes returns 100 instead of looping forever.
        while (mob.getHealth() == 20.0F && ticks < 100) {
            tick(player, 1);
            ticks++;
        }
        player.stopUsingItem();
        mob.discard();
        return ticks;
    }

    @Test
    void gripStrengthLengthensTheSpearDelay() {
        assertEquals(13, ticksToStrike(new class_1799(class_1802.IRON_SPEAR)));
        // A grip strength of 0.5 delays the first strike from 13 ticks to 19.
        assertEquals(19, ticksToStrike(tiered(class_1802.IRON_SPEAR, TierAttribute.GRIP_STRENGTH, 0.5)));
    }
}
