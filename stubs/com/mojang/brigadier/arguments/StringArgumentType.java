// Stand-in for Brigadier's StringArgumentType: word() takes one word of letters, digits and _ - . +;
// string() takes such a word or one in double quotes (without spaces in this stand-in).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean quotable;

    private StringArgumentType(boolean quotable) {
        this.quotable = quotable;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType string() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String word) throws CommandSyntaxException {
        if (quotable && word.length() >= 2 && word.startsWith("\"") && word.endsWith("\"")) {
            return word.substring(1, word.length() - 1);
        }
        if (!word.matches("[0-9A-Za-z_.+-]+")) {
            throw new CommandSyntaxException("Invalid characters in the unquoted word " + word);
        }
        return word;
    }
}
