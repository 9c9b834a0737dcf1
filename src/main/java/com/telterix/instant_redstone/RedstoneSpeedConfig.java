package com.telterix.instant_redstone;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2248;

/**
 * Holds runtime config for redstone tick speed.
 *
 * A multiplier of N means N sub-ticks fire per real game tick.
 * The global multiplier applies to all redstone blocks by default.
 * Per-block overrides take precedence over the global value for that block.
 */
public class RedstoneSpeedConfig {

    public static final int MAX_MULTIPLIER = 1000;

    private static volatile int globalMultiplier = 1;
    private static final Map<class_2248, Integer> blockMultipliers = new ConcurrentHashMap<>();

    public static int getGlobalMultiplier() {
        return globalMultiplier;
    }

    public static void setGlobalMultiplier(int multiplier) {
        globalMultiplier = clamp(multiplier);
    }

    public static void setBlockMultiplier(class_2248 block, int multiplier) {
        blockMultipliers.put(block, clamp(multiplier));
    }

    public static boolean clearBlockMultiplier(class_2248 block) {
        return blockMultipliers.remove(block) != null;
    }

    public static int getMultiplierFor(class_2248 block) {
        return blockMultipliers.getOrDefault(block, globalMultiplier);
    }

    public static void resetAll() {
        globalMultiplier = 1;
        blockMultipliers.clear();
    }

    public static Map<class_2248, Integer> getAllOverrides() {
        return blockMultipliers;
    }

    private static int clamp(int value) {
        return value < 1 ? 1 : Math.min(value, MAX_MULTIPLIER);
    }
}
