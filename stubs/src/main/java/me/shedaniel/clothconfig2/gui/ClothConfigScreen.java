// Stand-in for Cloth Config's ClothConfigScreen: the built config screen, keeping its categories and entries in
// order; the host and tests read, change and save entries through it.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(List<ConfigCategory> categories, Runnable savingRunnable) {
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigCategory> getCategories() {
        return categories;
    }

    public List<String> getCategoryTitles() {
        return categories.stream().map(category -> category.getCategoryKey().getString()).toList();
    }

    /**
     * The first entry (depth first, sub-categories included) whose label's string is the last element of the path;
     * the elements before it narrow the search: a category title first, then sub-category labels. Null if none.
     */
    public AbstractConfigListEntry<?> findEntry(String... path) {
        List<AbstractConfigListEntry<?>> scope = new ArrayList<>();
        int i = 0;
        for (ConfigCategory category : categories) {
            if (path.length > 1 && category.getCategoryKey().getString().equals(path[0])) {
                scope = category.getEntries();
                i = 1;
                break;
            }
            scope.addAll(category.getEntries());
        }
        for (; i < path.length; i++) {
            AbstractConfigListEntry<?> entry = find(scope, path[i]);
            if (entry == null || i == path.length - 1) {
                return entry;
            }
            scope = entry.getChildren();
        }
        return null;
    }

    private static AbstractConfigListEntry<?> find(List<AbstractConfigListEntry<?>> entries, String label) {
        for (AbstractConfigListEntry<?> entry : entries) {
            AbstractConfigListEntry<?> found = entry.getFieldName().getString().equals(label) ? entry : find(entry.getChildren(), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands every entry's value to its save consumer, in order, then runs the saving runnable. */
    public void save() {
        categories.forEach(category -> category.getEntries().forEach(AbstractConfigListEntry::save));
        savingRunnable.run();
    }
}
