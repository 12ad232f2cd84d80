// Stand-in for Minecraft's Enchantment (class_1887): a translation key and a max level.
package net.minecraft;

public final class class_1887 {
    private final String translationKey;
    private final int maxLevel;

    public class_1887(String translationKey, int maxLevel) {
        this.translationKey = translationKey;
        this.maxLevel = maxLevel;
    }

    /** The tooltip name: "Efficiency V", gray. */
    public class_5250 getName(int level) {
        // Always gray here; the real enchantment name is red for curses.
        class_5250 name = class_2561.method_43471(translationKey).method_27692(class_124.field_1080);
        if (level != 1 || maxLevel != 1) {
            name.method_10852(class_2561.method_43470(" ")).method_10852(class_2561.method_43471("enchantment.level." + level));
        }
        return name;
    }
}
