// Stand-in for Brigadier's ArgumentBuilder, which here is the command tree node itself: its
// children, the command it runs, who may use it, and how it matches one typed word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    protected abstract T getThis();

    /** The node's name; a literal's is the word it matches. */
    protected abstract String getName();

    /** Whether the word matches this node; an argument puts its parsed value into arguments. */
    protected abstract boolean matches(String word, Map<String, Object> arguments) throws CommandSyntaxException;

    public T then(ArgumentBuilder<S, ?> argument) {
        children.put(argument.getName(), argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    /**
     * The first child that the source may use and that the word matches: a literal by its word, an
     * argument that parses it.
     */
    public ArgumentBuilder<S, ?> parseChild(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        CommandSyntaxException failure = new CommandSyntaxException("Unknown or incomplete command at: " + word);
        for (ArgumentBuilder<S, ?> child : children.values()) {
            try {
                if (child.requirement.test(source) && child.matches(word, arguments)) {
                    return child;
                }
            } catch (CommandSyntaxException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
