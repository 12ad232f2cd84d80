// Stand-in for Brigadier's ArgumentType: reads an argument's value from its typed word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Simplified: an argument is one space-free word (Brigadier reads from a StringReader). */
public interface ArgumentType<T> {
    /**
     * Brigadier's interface also has listSuggestions and getExamples.
     */
    T parse(String word) throws CommandSyntaxException;
}
