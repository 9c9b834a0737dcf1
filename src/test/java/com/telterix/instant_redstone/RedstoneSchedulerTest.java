/*
 * Tests the bookkeeping of the RedstoneScheduler queue as seen through server ticks. The tests
 * cover per-block overrides against the global speed, no second entry for a position, a cap on the
 * entry count, dropping an entry whose block has changed, emptying on shutdown, and entries queued
 * while the queue is firing. trigger places the block off at a position and calls method_9998 on
 * it, the same start that RedstoneBlocksTest uses.
 */
package com.telterix.instant_redstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2312;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

class RedstoneSchedulerTest extends ServerTestBase {
    private void trigger(class_2338 at, String id) {
        ((class_2312) block(id)).method_9998(world, at, place(at, id, false));
    }

    @Test
    void aBlockOverrideBeatsTheGlobalSpeedForThatBlockOnly() {
        class_2338 comparator = new class_2338(1, 64, 0);
        // The global 2x halves the comparator's 2-tick delay to 1, while the repeater's override
        // of 1 keeps it at 2. So after one tick only the comparator is on, and the repeater flips
        // on the next tick.
        RedstoneSpeedConfig.setGlobalMultiplier(2);
        RedstoneSpeedConfig.setBlockMultiplier(block("repeater"), 1);
        trigger(pos, "repeater");
        trigger(comparator, "comparator");

        server.tick();

        assertFalse(isOn(pos));
        assertTrue(isOn(comparator));
        assertEquals(1, ticksUntilFlip());
    }

    @Test
    void aQueuedPositionTakesNoSecondEntryAndTheQueueHoldsAtMost5000() {
        trigger(pos, "repeater");
        server.tick();
        // pos is still queued with 1 tick left, so this trigger adds no entry, and the original
        // deadline stands.
        trigger(pos, "repeater");
        assertEquals(1, RedstoneScheduler.getEntryCount());
        assertEquals(1, ticksUntilFlip());

        // 5000 new positions, on top of anything still queued for pos, leave exactly 5000 entries,
        // so the queue stops growing at that size.
        for (int x = 1; x <= 5000; x++) {
            trigger(new class_2338(x, 64, 0), "repeater");
        }
        assertEquals(5000, RedstoneScheduler.getEntryCount());
    }

    @Test
    void aBlockReplacedBeforeItsTickIsNotTicked() {
        trigger(pos, "repeater");
        // Replacing the repeater before its tick is expected to drop its entry: nothing flips
        // within 10 ticks, so the result is -1.
        place(pos, "comparator", false);

        assertEquals(-1, ticksUntilFlip());
        assertEquals(0, RedstoneScheduler.getEntryCount());
    }

    @Test
    void aStoppingServerLeavesNoTickQueued() {
        trigger(pos, "repeater");

        // No tick runs between the trigger and shutdown, so only shutdown can have emptied the
        // queue.
        server.shutdown();

        assertEquals(0, RedstoneScheduler.getEntryCount());
    }

    @Test
    void aTickQueuedWhileFiringCountsInTheSameServerTicksLaterPasses() {
        // At 4x one server tick is expected to make four passes, which lets both 2-pass delays end
        // inside it.
        RedstoneSpeedConfig.setGlobalMultiplier(4);
        trigger(pos, "repeater");

        server.tick();

        // Passes 1-2 turn it on and queue its off tick, passes 3-4 turn it off again.
        assertFalse(isOn(pos));
        assertEquals(0, RedstoneScheduler.getEntryCount());
    }
}
