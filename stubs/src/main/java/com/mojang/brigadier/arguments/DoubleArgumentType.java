// Stand-in for Brigadier's DoubleArgumentType (only the unbounded doubleArg()).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class DoubleArgumentType implements ArgumentType<Double> {
    private DoubleArgumentType() {
    }

    public static DoubleArgumentType doubleArg() {
        return new DoubleArgumentType();
    }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(String word) throws CommandSyntaxException {
        // Any other character rejects the whole word here; Brigadier reads the numeric prefix,
        // then fails on the missing separator.
        if (!word.matches("[0-9.-]+")) {
            throw new CommandSyntaxException("Expected double");
        }
        try {
            return Double.parseDouble(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid double '" + word + "'");
        }
    }
}
