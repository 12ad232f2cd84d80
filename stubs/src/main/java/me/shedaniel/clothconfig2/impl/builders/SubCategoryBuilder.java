// Stand-in for Cloth Config's SubCategoryBuilder: a labelled group of entries inside a category.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;

/**
 * Collects entries in order and builds a valueless entry that holds them.
 */
public class SubCategoryBuilder {
    private final class_2561 label;
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    public SubCategoryBuilder(class_2561 label) {
        this.label = label;
    }

    public boolean add(AbstractConfigListEntry<?> entry) {
        return entries.add(entry);
    }

    public AbstractConfigListEntry<Void> build() {
        return new AbstractConfigListEntry<>(label, null, null, null, null, entries);
    }
}
