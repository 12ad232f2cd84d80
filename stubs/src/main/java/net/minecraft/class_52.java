// Stand-in for Minecraft's LootTable (class_52) and its Builder (class_53): pools that generate drops.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;

public class class_52 {
    /** The key of the loot table registry. */
    public static final class_5321<class_2378<class_52>> REGISTRY = class_5321.ofRegistry(class_2960.method_60656("loot_table"));
    private final class_6880<class_52> entry;
    private final List<class_55> pools;

    private class_52(class_5321<class_52> key, List<class_55> pools) {
        this.entry = new class_6880<>(key, this);
        this.pools = pools;
    }

    public static class_53 builder() {
        return new class_53();
    }

    /** Rolls every pool, then fires MODIFY_DROPS with the drops. */
    public List<class_1799> generateLoot(class_47 context) {
        List<class_1799> drops = new ArrayList<>();
        for (class_55 pool : pools) {
            pool.addGeneratedLoot(drops::add, context);
        }
        LootTableEvents.MODIFY_DROPS.invoker().modifyLootTableDrops(entry, context, drops);
        return drops;
    }

    /** Puts the generated loot into random empty slots of the inventory (through its setStack). */
    public void supplyInventory(class_1263 inventory, class_47 context) {
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i).method_7960()) {
                free.add(i);
            }
        }
        for (class_1799 stack : generateLoot(context)) {
            // Stacks past the free slots are lost without a warning here; the game also splits
            // stacks across the free slots.
            if (!free.isEmpty()) {
                inventory.method_5447(free.remove(context.getRandom().nextInt(free.size())), stack);
            }
        }
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.build());
            return this;
        }

        public class_52 build(class_5321<class_52> key) {
            return new class_52(key, List.copyOf(pools));
        }
    }
}
