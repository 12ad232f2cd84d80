// Stand-in for vanilla's item tooltip (ItemStack.getTooltip): the stack's name, its enchantments and, per slot, its
// shown attribute modifiers; then Fabric API's ItemTooltipCallback fires with those lines.
package net.minecraft;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class ItemTooltip {
    private static final class_2960 BASE_ATTACK_DAMAGE = class_2960.method_60656("base_attack_damage");
    private static final class_2960 BASE_ATTACK_SPEED = class_2960.method_60656("base_attack_speed");
    private static final DecimalFormat FORMAT = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private ItemTooltip() {
    }

    /** The lines the player sees over the stack (attack damage and speed include the player's base values). */
    public static List<class_2561> build(class_1799 stack, class_1657 player, class_1836 type) {
        // The tooltip type only reaches the callback here, while vanilla also adds lines by it,
        // such as the item's id in advanced tooltips.
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.getName());
        class_9304 enchantments = stack.method_58695(class_9334.field_49633, class_9304.field_49385);
        for (class_6880<class_1887> enchantment : enchantments.method_57534()) {
            lines.add(enchantment.comp_349().getName(enchantments.method_57536(enchantment)));
        }
        List<class_9285.class_9287> modifiers = new ArrayList<>(
                stack.method_58695(class_9334.field_49636, class_9285.field_49326).comp_2393());
        for (class_6880<class_1887> enchantment : enchantments.method_57534()) {
            if (enchantment.method_40225(class_1893.field_9131)) { // Efficiency's effect: level^2 + 1 mining efficiency
                int level = enchantments.method_57536(enchantment);
                modifiers.add(new class_9285.class_9287(class_5134.field_51581,
                        new class_1322(class_2960.method_60656("enchantment.efficiency"), level * level + 1,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49217, class_9285.class_11193.method_70729()));
            }
        }
        for (class_9274 slot : class_9274.values()) {
            List<class_2561> slotLines = new ArrayList<>();
            for (class_9285.class_9287 entry : modifiers) {
                if (entry.comp_2397() == slot && entry.comp_4036() != class_9285.class_11193.method_70733()) {
                    class_2561 line = modifierLine(entry.comp_2395(), entry.comp_2396(), player);
                    if (line != null) {
                        slotLines.add(line);
                    }
                }
            }
            if (!slotLines.isEmpty()) {
                lines.add(class_2561.method_43473());
                lines.add(class_2561.method_43471("item.modifiers." + slot.asString()).method_27692(class_124.field_1080));
                lines.addAll(slotLines);
            }
        }
        // A fixed DEFAULT context goes to the callback here, unlike vanilla, which passes on the
        // context its tooltip was built with.
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, class_1792.class_9635.DEFAULT, type, lines);
        return lines;
    }

    private static class_2561 modifierLine(class_6880<class_1320> attribute, class_1322 modifier, class_1657 player) {
        double value = modifier.comp_2449();
        boolean withBase = false;
        if (player != null && modifier.comp_2447().equals(BASE_ATTACK_DAMAGE)) {
            value += player.getBaseValue(class_5134.field_23721);
            withBase = true;
        } else if (player != null && modifier.comp_2447().equals(BASE_ATTACK_SPEED)) {
            value += player.getBaseValue(class_5134.field_23723);
            withBase = true;
        }
        int op = modifier.comp_2450().ordinal();
        double shown = op > 0 ? value * 100.0 : attribute == class_5134.field_23718 ? value * 10.0 : value;
        class_2561 name = class_2561.method_43471(attribute.comp_349().getTranslationKey());
        if (withBase) {
            return class_2561.method_43470(" ").method_10852(class_2561.method_43469("attribute.modifier.equals." + op,
                    FORMAT.format(shown), name)).method_27692(class_124.DARK_GREEN);
        }
        if (value > 0) {
            return class_2561.method_43469("attribute.modifier.plus." + op, FORMAT.format(shown), name)
                    .method_27692(class_124.field_1078);
        }
        if (value < 0) {
            return class_2561.method_43469("attribute.modifier.take." + op, FORMAT.format(-shown), name)
                    .method_27692(class_124.field_1061);
        }
        return null;
    }
}
