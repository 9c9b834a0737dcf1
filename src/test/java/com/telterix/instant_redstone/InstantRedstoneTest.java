/*
 * Checks that after launch the quickredstone command answers, even when typed with a leading
 * slash, and that a repeater triggered at pos is on after two server ticks, so server ticks run
 * the queue.
 */
package com.telterix.instant_redstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2312;

import org.junit.jupiter.api.Test;

class InstantRedstoneTest extends ServerTestBase {
    @Test
    void launchRegistersTheCommandAndRunsTheQueueAtEachServerTick() {
        assertEquals(List.of("Global: 1x | Overrides: 0 | Pending entries: 0"), run("/quickredstone debug"));

        ((class_2312) block("repeater")).method_9998(world, pos, place(pos, "repeater", false));
        server.tick();
        server.tick();

        assertTrue(isOn(pos));
    }
}
