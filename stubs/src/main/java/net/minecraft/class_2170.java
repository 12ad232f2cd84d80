// Stand-in for Minecraft's CommandManager (class_2170) and RegistrationEnvironment (class_5364): the server's
// command dispatcher with the vanilla /give, the mods' commands, and running a typed line.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    /** The game-master permission level. */
    public static final int field_31839 = 2;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Registers the vanilla commands, then fires CommandRegistrationCallback. */
    public class_2170(class_5364 environment, class_7157 registryAccess) {
        // The target is one player name, not an entity selector as in the game, and the item takes
        // no components.
        dispatcher.register(method_9247("give").requires(method_71774(field_31839))
                .then(method_9244("target", StringArgumentType.word())
                        .then(method_9244("item", StringArgumentType.word())
                                .executes(ctx -> give(ctx, 1))
                                .then(method_9244("count", IntegerArgumentType.integer(1, Integer.MAX_VALUE))
                                        .executes(ctx -> give(ctx, IntegerArgumentType.getInteger(ctx, "count")))))));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }

    /** Runs a typed line (leading "/" optional); what goes wrong is sent to the source as an error. */
    public int execute(class_2168 source, String line) {
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Sources with at least that permission level. */
    public static Predicate<class_2168> method_71774(int level) {
        return source -> source.hasPermissionLevel(level);
    }

    private static int give(CommandContext<class_2168> ctx, int count) {
        class_2168 source = ctx.getSource();
        String id = StringArgumentType.getString(ctx, "item");
        class_3222 player = source.getServer().getPlayer(StringArgumentType.getString(ctx, "target"));
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (player == null) {
            source.method_9213(class_2561.method_43470("No player was found"));
            return 0;
        }
        if (item == null || item == class_1802.AIR) {
            source.method_9213(class_2561.method_43470("Unknown item '" + id + "'"));
            return 0;
        }
        // Unlike the game's /give, no cap of a hundred stacks is checked on count.
        for (int left = count; left > 0; ) {
            class_1799 stack = new class_1799(item);
            stack.setCount(Math.min(left, stack.getMaxCount()));
            left -= stack.getCount();
            // The game also spawns a pickup effect when everything fits; this stub only inserts,
            // then drops what is left.
            player.getInventory().method_7394(stack);
            if (!stack.method_7960()) {
                player.dropItem(stack);
            }
        }
        source.method_9226(() -> class_2561.method_43470("Gave " + count + " [" + item.getName().getString() + "] to "
                + player.method_5477().getString()), true);
        return count;
    }

    public enum class_5364 {
        ALL, DEDICATED, INTEGRATED
    }
}
