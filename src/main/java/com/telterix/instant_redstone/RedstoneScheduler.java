/*
 * Holds a queue of delayed block callbacks keyed by world and position, which the redstone mixins
 * fill through schedule in place of the game's own tick scheduling. tickOnce runs at the end of
 * each server tick and makes up to MAX_MULTIPLIER passes. In each pass an entry counts down one
 * sub-tick only if the pass number is within its block's multiplier, so a block with multiplier N
 * advances N sub-ticks per server tick. Ready entries are removed first, then fired only if the
 * block at their position is unchanged.
 */
package com.telterix.instant_redstone;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class RedstoneScheduler {

    /**
     * Hard cap on queued entries: once 5000 are pending, schedule ignores new requests, so those
     * callbacks never run.
     */
    private static final int MAX_ENTRIES = 5000;

    /**
     * LinkedHashMap keeps insertion order, so entries are counted down and fired in the order they
     * were first scheduled.
     */
    private static final Map<Map.Entry<class_3218, class_2338>, Entry> entries = new LinkedHashMap<>();

    private static class Entry {
        final class_3218 world;
        final class_2338 pos;
        final class_2248 block;
        final BiConsumer<class_3218, class_2338> onFire;
        int remaining;

        Entry(class_3218 world, class_2338 pos, class_2248 block,
              int remaining, BiConsumer<class_3218, class_2338> onFire) {
            this.world = world;
            this.pos = pos;
            this.block = block;
            this.remaining = remaining;
            this.onFire = onFire;
        }
    }

    public static void schedule(class_3218 world, class_2338 pos, class_2248 block,
                                int delaySubTicks, BiConsumer<class_3218, class_2338> onFire) {
        class_2338 key = pos.method_10062();
        Map.Entry<class_3218, class_2338> worldKey = Map.entry(world, key);

        if (entries.containsKey(worldKey)) return;     // already queued - leave as-is
        if (entries.size() >= MAX_ENTRIES) return;     // overflow guard

        entries.put(worldKey, new Entry(world, key, block, delaySubTicks, onFire));
    }

    public static int getEntryCount() {
        return entries.size();
    }

    // On server stop: hand each pending tick to its world's own tick list, which is saved with the world.
    public static void handBackToWorlds() {
        for (Entry e : entries.values()) e.world.method_64310(e.pos, e.block, e.remaining);
        entries.clear();
    }

    public static void tickOnce() {
        if (entries.isEmpty()) return;

        // With multiplier 4 and a delay of 2: pass 1 leaves 1 and pass 2 reaches 0 and fires. If
        // the callback re-queues with delay 2, pass 3 leaves 1 and pass 4 fires it again, and
        // passes 5 onward skip it.
        for (int pass = 1; pass <= RedstoneSpeedConfig.MAX_MULTIPLIER; pass++) {
            runSinglePass(pass);
            if (entries.isEmpty()) return;
        }
    }

    private static void runSinglePass(int passNumber) {
        List<Map.Entry<class_3218, class_2338>> readyKeys = new ArrayList<>();

        for (Map.Entry<Map.Entry<class_3218, class_2338>, Entry> kv : entries.entrySet()) {
            Entry e = kv.getValue();

            int activeMultiplier = RedstoneSpeedConfig.getMultiplierFor(e.block);
            // The multiplier is read for each entry on each pass, so the current config decides,
            // and a per-block override replaces the global value.
            if (passNumber > activeMultiplier) continue;

            e.remaining--;
            // A delay of 0 or less fires on the entry's first eligible pass.
            if (e.remaining <= 0) readyKeys.add(kv.getKey());
        }

        // Collect & remove BEFORE any callbacks fire — critical for re-queue safety.
        // If we removed after firing, any re-queue calls made inside onFire would
        // be silently dropped by the containsKey guard in schedule().
        List<Entry> toFire = new ArrayList<>();
        for (Map.Entry<class_3218, class_2338> key : readyKeys) toFire.add(entries.remove(key));

        for (Entry e : toFire) {
            class_2680 state = e.world.method_8320(e.pos);
            // A callback is dropped if the block at the position is no longer the one that was
            // scheduled.
            if (state.method_26204() == e.block) e.onFire.accept(e.world, e.pos);
        }
    }
}
