// Stand-in for Minecraft's PlayerAdvancementTracker (class_2985): the criteria a player was granted.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
    private final Map<class_2960, Set<String>> granted = new HashMap<>();

    /** Grants one criterion of the advancement; false if it has no such criterion or already had it. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        return advancement.criteria().contains(criterion)
                && granted.computeIfAbsent(advancement.id(), id -> new HashSet<>()).add(criterion);
    }

    /** The criteria granted so far of that advancement. */
    public Set<String> getGranted(class_2960 advancement) {
        return granted.getOrDefault(advancement, Set.of());
    }

}
