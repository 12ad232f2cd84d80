// Stand-in for Minecraft's EntityAttribute (class_1320): a default base value and a translation key.
package net.minecraft;

public final class class_1320 {
    private final String translationKey;
    private final double defaultValue;

    public class_1320(String translationKey, double defaultValue) {
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public double getDefaultValue() {
        return defaultValue;
    }
}
