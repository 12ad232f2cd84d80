// Stand-in for Brigadier's ParseResults: how far a typed line parsed.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/** The source, input and arguments parsed, the last node reached, and the error that stopped parsing (or null). */
public class ParseResults<S> {
    /**
     * Brigadier exposes these through getters instead.
     */
    final CommandContext<S> context;
    final CommandNode<S> node;
    final CommandSyntaxException error;

    ParseResults(CommandContext<S> context, CommandNode<S> node, CommandSyntaxException error) {
        this.context = context;
        this.node = node;
        this.error = error;
    }
}
