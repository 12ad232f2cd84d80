// Stand-in for Cloth Config's field builders (text description, colour, double, boolean toggle): builds one entry.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.List;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;

/**
 * Gathers a label, a starting value, an optional min and max and a save consumer, then builds one
 * entry without children.
 */
public class FieldBuilder<T> {
    private final class_2561 label;
    private final T value;
    private Double min;
    private Double max;
    private Consumer<T> saveConsumer;

    public FieldBuilder(class_2561 label, T value) {
        this.label = label;
        this.value = value;
    }

    /** Not kept: nothing here resets an entry. */
    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T> setMin(double min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(double max) {
        this.max = max;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return new AbstractConfigListEntry<>(label, value, min, max, saveConsumer, List.of());
    }
}
