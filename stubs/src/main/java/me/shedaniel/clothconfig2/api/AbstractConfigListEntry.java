// Stand-in for Cloth Config's AbstractConfigListEntry: one entry of the config screen (a field, a text line or a
// sub-category), with its label and current value.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;

/** Concrete here: every kind of entry is this class. A sub-category has no value and holds children. */
public class AbstractConfigListEntry<T> {
    private final class_2561 fieldName;
    private final Double min;
    private final Double max;
    private final Consumer<T> saveConsumer;
    private final List<AbstractConfigListEntry<?>> children;
    private T value;

    public AbstractConfigListEntry(class_2561 fieldName, T value, Double min, Double max, Consumer<T> saveConsumer,
            List<AbstractConfigListEntry<?>> children) {
        this.fieldName = fieldName;
        this.value = value;
        this.min = min;
        this.max = max;
        this.saveConsumer = saveConsumer;
        this.children = children;
    }

    public class_2561 getFieldName() {
        return fieldName;
    }

    public T getValue() {
        return value;
    }

    public List<AbstractConfigListEntry<?>> getChildren() {
        return children;
    }

    /**
     * Changes the value as the player would; refused (false, value kept) for an entry without a value, a value of
     * another type, or a number outside the field's min/max. Any number is accepted for a double field.
     */
    @SuppressWarnings("unchecked")
    public boolean setValue(Object newValue) {
        if (value instanceof Double && newValue instanceof Number number) {
            newValue = number.doubleValue();
        }
        if (value == null || !value.getClass().isInstance(newValue)) {
            return false;
        }
        if (newValue instanceof Number number
                && (min != null && number.doubleValue() < min || max != null && number.doubleValue() > max)) {
            return false;
        }
        value = (T) newValue;
        return true;
    }

    /** Hands the value to the save consumer (a sub-category saves its children). */
    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
        children.forEach(AbstractConfigListEntry::save);
    }
}
