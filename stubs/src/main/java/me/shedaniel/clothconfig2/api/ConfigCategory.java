// Stand-in for Cloth Config's ConfigCategory: a titled tab of entries, in order.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

/**
 * Keeps a title and its entries in insertion order, duplicates included.
 */
public final class ConfigCategory {
    private final class_2561 title;
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    ConfigCategory(class_2561 title) {
        this.title = title;
    }

    public class_2561 getCategoryKey() {
        return title;
    }

    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }

    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }
}
