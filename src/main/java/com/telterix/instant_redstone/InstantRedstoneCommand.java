/*
 * Builds the quickredstone command tree with Brigadier, gated on the source's method_9259(2). The
 * speed, block and reset branches write to RedstoneSpeedConfig, which RedstoneScheduler and the
 * block-entity mixins read on every pass, so a change applies from the next pass without a
 * restart. The debug branch only reads the config and the scheduler's queue size. Each handler
 * returns 1 on success and 0 when a block id cannot be resolved, following Brigadier's
 * result-count convention.
 */
package com.telterix.instant_redstone;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Optional;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

public class InstantRedstoneCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("quickredstone")
                .requires(source -> source.method_9259(2))

                .then(class_2170.method_9247("speed")
                        .then(class_2170.method_9244("multiplier", IntegerArgumentType.integer(1))
                                .executes(ctx -> {
                                    // IntegerArgumentType.integer(1) rejects values below 1 at
                                    // parse time, so m is at least 1 here; RedstoneSpeedConfig
                                    // still clamps the stored value to at most MAX_MULTIPLIER.
                                    int m = IntegerArgumentType.getInteger(ctx, "multiplier");
                                    RedstoneSpeedConfig.setGlobalMultiplier(m);
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("Global redstone speed set to " + m + "x"), true);
                                    return 1;
                                })
                        )
                )

                .then(class_2170.method_9247("block")
                        .then(class_2170.method_9244("blockId", StringArgumentType.string())
                                .then(class_2170.method_9247("speed")
                                        .then(class_2170.method_9244("multiplier", IntegerArgumentType.integer(1))
                                                .executes(ctx -> {
                                                    // StringArgumentType.string() accepts a quoted
                                                    // string or an unquoted word, and Brigadier does not
                                                    // allow a colon in an unquoted word, so a namespaced
                                                    // id must be typed in quotes.
                                                    String raw = StringArgumentType.getString(ctx, "blockId");
                                                    Optional<class_2248> block = resolveBlock(raw);
                                                    // An id that is not found in the block registry
                                                    // leaves the configuration untouched and reports the
                                                    // failure to the source.
                                                    if (block.isEmpty()) {
                                                        ctx.getSource().method_9213(class_2561.method_43470("Unknown block id: " + raw));
                                                        return 0;
                                                    }
                                                    int m = IntegerArgumentType.getInteger(ctx, "multiplier");
                                                    RedstoneSpeedConfig.setBlockMultiplier(block.get(), m);
                                                    ctx.getSource().method_9226(() -> class_2561.method_43470(raw + " speed set to " + m + "x"), true);
                                                    return 1;
                                                })
                                        )
                                )
                                .then(class_2170.method_9247("reset")
                                        .executes(ctx -> {
                                            String raw = StringArgumentType.getString(ctx, "blockId");
                                            Optional<class_2248> block = resolveBlock(raw);
                                            if (block.isEmpty()) {
                                                ctx.getSource().method_9213(class_2561.method_43470("Unknown block id: " + raw));
                                                return 0;
                                            }
                                            // clearBlockMultiplier returns true only if an
                                            // override existed; either way the command succeeds,
                                            // and the block falls back to the global multiplier.
                                            boolean removed = RedstoneSpeedConfig.clearBlockMultiplier(block.get());
                                            ctx.getSource().method_9226(() -> class_2561.method_43470(raw + (removed ? " override cleared" : " had no override")), true);
                                            return 1;
                                        })
                                )
                        )
                )

                .then(class_2170.method_9247("reset")
                        .executes(ctx -> {
                            // Sets the global multiplier back to 1 and drops every per-block
                            // override; entries already queued keep their remaining counts but
                            // count down at the new rates from the next pass on.
                            RedstoneSpeedConfig.resetAll();
                            ctx.getSource().method_9226(() -> class_2561.method_43470("All redstone speeds are reset!"), true);
                            return 1;
                        })
                )

                .then(class_2170.method_9247("debug")
                        .executes(ctx -> {
                            // A read-only snapshot: the pending count is the scheduler's queue
                            // size, and overrides is the number of blocks that have their own
                            // multiplier.
                            int count = RedstoneScheduler.getEntryCount();
                            int global = RedstoneSpeedConfig.getGlobalMultiplier();
                            int overrides = RedstoneSpeedConfig.getAllOverrides().size();
                            ctx.getSource().method_9226(() -> class_2561.method_43470(
                                            "Global: " + global + "x | Overrides: " + overrides + " | Pending entries: " + count),
                                    false);
                            return 1;
                        })
                )
        );
    }

    /**
     * Turns user input into a registry id: text containing a colon is parsed whole with
     * method_60654, otherwise the minecraft namespace is added, so "repeater" becomes namespace
     * minecraft, path repeater. Callers treat an empty Optional from the registry lookup as an
     * unknown id.
     */
    private static Optional<class_2248> resolveBlock(String raw) {
        class_2960 id = raw.contains(":")
                ? class_2960.method_60654(raw)
                : class_2960.method_60655("minecraft", raw);
        return class_7923.field_41175.method_17966(id);
    }
}
