// Stand-in for Brigadier: a tree of literal commands.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    /**
     * Brigadier throws a checked CommandSyntaxException for bad input, but this stub throws
     * IllegalArgumentException and matches only literal words split on single spaces.
     */
    public int execute(String line, S source) {
        var node = root;
        for (String word : line.split(" ")) {
            node = node.children.get(word);
            if (node == null || !node.requirement.test(source)) throw new IllegalArgumentException("Unknown command: " + line);
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + line);
        return node.command.applyAsInt(new CommandContext<>(source));
    }

    public static class LiteralArgumentBuilder<S> {
        private final String literal;
        private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
        private Predicate<S> requirement = source -> true;
        private ToIntFunction<CommandContext<S>> command;

        public LiteralArgumentBuilder(String literal) { this.literal = literal; }
        public LiteralArgumentBuilder<S> requires(Predicate<S> value) { requirement = value; return this; }
        public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
        public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> value) { command = value; return this; }
    }

    public record CommandContext<S>(S getSource) {}
}
