// Stand-in for Brigadier's CommandDispatcher: registers command trees, parses and runs typed lines, suggests.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** Words are separated by single spaces (no leading slash); a node whose requirement fails is invisible. */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.error != null) {
            throw parse.error;
        }
        Command<S> command = parse.node.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return command.run(parse.context);
    }

    public ParseResults<S> parse(String input, S source) {
        CommandNode<S> node = root;
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandSyntaxException error = null;
        int pos = 0;
        while (error == null && pos < input.length()) {
            int start = node == root ? pos : pos + 1;
            int end = input.indexOf(' ', start);
            end = end < 0 ? input.length() : end;
            String word = input.substring(start, end);
            error = new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command");
            // A literal of that name is the only candidate; otherwise every argument child is tried.
            CommandNode<S> literal = node.getChild(word);
            List<CommandNode<S>> candidates = literal instanceof LiteralCommandNode ? List.of(literal)
                    : node.getChildren().stream().filter(c -> c instanceof ArgumentCommandNode).toList();
            // The first child whose word parses is taken and never revisited; Brigadier parses the
            // rest of the line down every child that fits and keeps the best outcome.
            for (CommandNode<S> child : word.isEmpty() ? List.<CommandNode<S>>of() : candidates) {
                if (!child.canUse(source)) {
                    continue;
                }
                try {
                    Object value = child.parse(word);
                    if (child instanceof ArgumentCommandNode) {
                        arguments.put(child.getName(), value);
                    }
                    node = child;
                    pos = end;
                    error = null;
                    break;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        return new ParseResults<>(new CommandContext<>(source, input, arguments), node, error);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        return getCompletionSuggestions(parse, parse.context.getInput().length());
    }

    /** Suggests, for the word being typed at the cursor, the visible children of the last fully parsed node. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor) {
        String text = parse.context.getInput().substring(0, cursor);
        int start = text.lastIndexOf(' ') + 1;
        S source = parse.context.getSource();
        ParseResults<S> before = parse(text.substring(0, Math.max(0, start - 1)), source);
        List<Suggestion> list = new ArrayList<>();
        if (before.error == null) {
            for (CommandNode<S> child : before.node.getChildren()) {
                if (child.canUse(source)) {
                    try {
                        list.addAll(child.listSuggestions(before.context, new SuggestionsBuilder(text, start)).join().getList());
                    } catch (CommandSyntaxException ignored) {
                        // a provider that fails offers nothing
                    }
                }
            }
        }
        // Equal texts from different children are all kept here; Brigadier merges suggestions into
        // a set, so each appears once.
        list.sort(Comparator.comparing(Suggestion::getText, String.CASE_INSENSITIVE_ORDER));
        return CompletableFuture.completedFuture(new Suggestions(list));
    }
}
