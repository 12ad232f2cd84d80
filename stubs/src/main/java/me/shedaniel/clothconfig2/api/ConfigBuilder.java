// Stand-in for Cloth Config's ConfigBuilder: collects categories and builds the config screen.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public final class ConfigBuilder {
    private final List<ConfigCategory> categories = new ArrayList<>();
    private Runnable savingRunnable = () -> { };

    private ConfigBuilder() {
    }

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    /** The screen to go back to and the title are not kept: nothing here closes or draws the screen. */
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /** The category with this title (compared by its string), added at the end if new. */
    public ConfigCategory getOrCreateCategory(class_2561 title) {
        for (ConfigCategory category : categories) {
            if (category.getCategoryKey().getString().equals(title.getString())) {
                return category;
            }
        }
        ConfigCategory category = new ConfigCategory(title);
        categories.add(category);
        return category;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /**
     * This builds a screen even with no categories, while Cloth Config's builder throws then.
     */
    public class_437 build() {
        return new ClothConfigScreen(categories, savingRunnable);
    }
}
