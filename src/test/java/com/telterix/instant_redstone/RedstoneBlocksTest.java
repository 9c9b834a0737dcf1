/*
 * Checks, block by block, how many server ticks pass after a trigger before each redstone block
 * flips its on flag, and that the global multiplier divides that delay. assertFlips runs each
 * trigger at speed 1 and again at speed 2, reads every listed flip with ticksUntilFlip, and then
 * expects the queue to be empty, so the listed flips must use up every entry the trigger made. The
 * hopper and moving piston tests skip the queue: they call method_31692 and method_31707 directly
 * on a fresh class_2614 or class_2669.
 */
package com.telterix.instant_redstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2312;
import net.minecraft.class_2315;
import net.minecraft.class_2426;
import net.minecraft.class_2453;
import net.minecraft.class_2459;
import net.minecraft.class_2614;
import net.minecraft.class_2669;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class RedstoneBlocksTest extends ServerTestBase {
    /** Ticks until the block flips each time, at speed 1 and at speed 2, from a fresh trigger. */
    private void assertFlips(Runnable trigger, int... ticksAtSpeed1) {
        // Each trigger places its block afresh, so the speed 2 pass does not depend on where the
        // speed 1 pass left the block.
        for (int speed = 1; speed <= 2; speed++) {
            RedstoneSpeedConfig.setGlobalMultiplier(speed);
            trigger.run();
            for (int ticks : ticksAtSpeed1) {
                // Integer division: at speed 2 a 2-tick delay becomes 1 and a 4-tick one becomes
                // 2; every listed count is even, so nothing is rounded away.
                assertEquals(ticks / speed, ticksUntilFlip());
            }
            // A leftover entry from any listed flip would fail here.
            assertEquals(0, RedstoneScheduler.getEntryCount());
        }
    }

    @Test
    void repeaterTurnsOnAndThenOffThroughTheQueue() {
        // Two 2-tick flips: on, then off again from the entry the turn-on queued.
        assertFlips(() -> ((class_2312) block("repeater")).method_9998(world, pos, place(pos, "repeater", false)), 2, 2);
    }

    @Test
    void comparatorTurnsOnThroughTheQueue() {
        // One flip followed by an empty queue means the comparator is expected to queue nothing
        // after it turns on.
        assertFlips(() -> ((class_2312) block("comparator")).method_9998(world, pos, place(pos, "comparator", false)), 2);
    }

    @Test
    void observerArmedTurnsOnAndThenOffThroughTheQueue() {
        assertFlips(() -> {
            place(pos, "observer", false);
            ((class_2426) block("observer")).method_10366(world, world, pos);
        }, 2, 2);
    }

    @Test
    void torchTurnsOffAndLightsAgainThroughTheQueue() {
        assertFlips(() -> {
            // The torch starts lit, so its first flip is to off and its second lights it again.
            class_2680 lit = place(pos, "redstone_torch", true);
            ((class_2459) block("redstone_torch")).method_9612(lit, world, pos, lit.method_26204(), null, false);
        }, 2, 2);
    }

    @Test
    void lampAndDispenserFlipThroughTheQueue() {
        // The lamp and the dispenser each flip once, 4 ticks after the trigger at 1x and 2 ticks
        // after it at 2x.
        assertFlips(() -> {
            class_2680 off = place(pos, "redstone_lamp", false);
            ((class_2453) off.method_26204()).method_9612(off, world, pos, off.method_26204(), null, false);
        }, 4);
        assertFlips(() -> {
            class_2680 off = place(pos, "dispenser", false);
            ((class_2315) off.method_26204()).method_9612(off, world, pos, off.method_26204(), null, false);
        }, 4);
    }

    @Test
    void hopperMovesOneItemPerPassOfItsSpeed() {
        class_2680 hopper = place(pos, "hopper", false);
        class_2614 entity = new class_2614(10);

        class_2614.method_31692(world, pos, hopper, entity);
        // One pass at 1x takes one of the 10 items, leaving 9.
        assertEquals(9, entity.items);

        RedstoneSpeedConfig.setGlobalMultiplier(4);
        class_2614.method_31692(world, pos, hopper, entity);
        // At 4x one call makes four passes, which takes the count from 9 to 5.
        assertEquals(5, entity.items);
    }

    @Test
    void movingPistonFinishesInOneServerTickAndNeverRunsPastDone() {
        class_2680 piston = place(pos, "moving_piston", false);
        class_2669 slow = new class_2669();
        class_2669.method_31707(world, pos, piston, slow);
        // At 1x a single call leaves the piston unfinished.
        assertFalse(slow.method_11015());

        RedstoneSpeedConfig.setGlobalMultiplier(10);
        class_2669 fast = new class_2669();
        class_2669.method_31707(world, pos, piston, fast);
        assertTrue(fast.method_11015());
        // At 10x one call finishes the piston, and progress stops at exactly 1.0 instead of
        // running past it.
        assertEquals(1.0F, fast.progress);
    }
}
