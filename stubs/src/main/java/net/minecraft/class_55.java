// Stand-in for Minecraft's LootPool (class_55) and its Builder (class_56): if every condition holds, rolls a number
// of times and each roll picks one entry at random.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_79> entries;
    private final List<class_5341> conditions;

    private class_55(class_5658 rolls, List<class_79> entries, List<class_5341> conditions) {
        this.rolls = rolls;
        this.entries = entries;
        this.conditions = conditions;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    public void addGeneratedLoot(Consumer<class_1799> out, class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) {
                return;
            }
        }
        // The roll count ignores luck here, while vanilla adds bonus rolls scaled by the context's
        // luck.
        for (int i = entries.isEmpty() ? 0 : rolls.nextInt(context); i > 0; i--) {
            // Every entry has the same chance here, unlike vanilla, which weighs entries by weight
            // and quality and leaves out those whose conditions fail.
            entries.get(context.getRandom().nextInt(entries.size())).generate(out, context);
        }
    }

    public static class class_56 {
        private class_5658 rolls = context -> 1.0F;
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();

        public class_56 rolls(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80 entry) {
            entries.add(entry.build());
            return this;
        }

        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        public class_55 build() {
            return new class_55(rolls, List.copyOf(entries), List.copyOf(conditions));
        }
    }
}
