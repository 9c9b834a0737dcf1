/*
 * Drives the quickredstone command as typed text and checks both the reply lines and the
 * RedstoneSpeedConfig state they leave behind. Before each test, ServerTestBase calls
 * RedstoneSpeedConfig.resetAll and runs up to 20 server ticks while entries remain. run sends
 * commands at permission level 4 unless a level is given. The debug line reads the global speed,
 * the override count and the queue size in one call.
 */
package com.telterix.instant_redstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2312;

import org.junit.jupiter.api.Test;

class InstantRedstoneCommandTest extends ServerTestBase {
    @Test
    void speedSetsTheGlobalMultiplierAndRefusesABadOne() {
        assertEquals(List.of("Global redstone speed set to 4x"), run("quickredstone speed 4"));
        // A zero and a non-number are each expected to answer with a line starting "Error: "; the
        // rest of the text is not pinned.
        assertTrue(run("quickredstone speed 0").get(0).startsWith("Error: "));
        assertTrue(run("quickredstone speed abc").get(0).startsWith("Error: "));

        // The two refused commands left the 4x from the first command in place.
        assertEquals(List.of("Global: 4x | Overrides: 0 | Pending entries: 0"), run("quickredstone debug"));
        // The test expects 5000 to leave the global multiplier at MAX_MULTIPLIER; the reply line
        // is not checked.
        run("quickredstone speed 5000");
        assertEquals(RedstoneSpeedConfig.MAX_MULTIPLIER, RedstoneSpeedConfig.getGlobalMultiplier());
    }

    @Test
    void aPlayerWhoIsNoOperatorCannotChangeTheSpeeds() {
        run("quickredstone speed 4");

        // Level 0 replaces the default 4, so the reset must fail and leave the 4x that was set at
        // level 4 untouched.
        assertTrue(run("quickredstone reset", 0).get(0).startsWith("Error: "));
        assertEquals(4, RedstoneSpeedConfig.getGlobalMultiplier());
    }

    @Test
    void blockSpeedSetsAnOverrideForAKnownIdOnly() {
        assertEquals(List.of("repeater speed set to 8x"), run("quickredstone block repeater speed 8"));
        // The namespaced id is passed in quotes, and the reply echoes the id as typed without the
        // quotes, whereas the bare repeater stays bare.
        assertEquals(List.of("minecraft:comparator speed set to 2x"),
                run("quickredstone block \"minecraft:comparator\" speed 2"));
        assertEquals(List.of("Error: Unknown block id: nosuchblock"), run("quickredstone block nosuchblock speed 2"));

        assertEquals(8, RedstoneSpeedConfig.getMultiplierFor(block("repeater")));
        assertEquals(2, RedstoneSpeedConfig.getMultiplierFor(block("comparator")));
        // The unknown id added nothing, so only the two overrides remain.
        assertEquals(2, RedstoneSpeedConfig.getAllOverrides().size());
    }

    @Test
    void blockResetClearsAnOverrideOnce() {
        run("quickredstone block repeater speed 8");

        assertEquals(List.of("repeater override cleared"), run("quickredstone block repeater reset"));
        // The second reset finds nothing to clear, and the repeater then falls back to the global
        // 1x.
        assertEquals(List.of("repeater had no override"), run("quickredstone block repeater reset"));
        assertEquals(List.of("Error: Unknown block id: nosuchblock"), run("quickredstone block nosuchblock reset"));
        assertEquals(1, RedstoneSpeedConfig.getMultiplierFor(block("repeater")));
    }

    @Test
    void resetRestoresTheGlobalSpeedAndDropsEveryOverride() {
        run("quickredstone speed 4");
        run("quickredstone block repeater speed 8");

        assertEquals(List.of("All redstone speeds are reset!"), run("quickredstone reset"));
        assertEquals(List.of("Global: 1x | Overrides: 0 | Pending entries: 0"), run("quickredstone debug"));
    }

    @Test
    void debugCountsThePendingEntries() {
        ((class_2312) block("repeater")).method_9998(world, pos, place(pos, "repeater", false));

        // The call queued one entry for pos, and no tick has run since, so the count is 1.
        assertEquals(List.of("Global: 1x | Overrides: 0 | Pending entries: 1"), run("quickredstone debug"));
    }
}
