package com.telterix.instant_redstone;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

/** A stand-in server for each test, with the speeds reset and the queue drained. */
abstract class ServerTestBase {
    final MinecraftServer server = new MinecraftServer(class_2170.class_5364.field_25420);
    final class_3218 world = server.method_30002();
    final class_2338 pos = new class_2338(0, 64, 0);

    @BeforeEach
    void resetSpeedsAndQueue() {
        RedstoneSpeedConfig.resetAll();
        for (int ticks = 0; ticks < 20 && RedstoneScheduler.getEntryCount() > 0; ticks++) {
            server.tick();
        }
    }

    /** The lines that the command sends back, typed as at the console. */
    List<String> run(String command) {
        return run(command, 4);
    }

    /** The lines that the command sends back, typed by a source of that permission level. */
    List<String> run(String command, int permissionLevel) {
        List<String> output = new ArrayList<>();
        server.method_3734().method_44252(new class_2168(output::add, permissionLevel), command);
        return output;
    }

    static class_2248 block(String id) {
        return class_7923.field_41175.method_17966(class_2960.method_60655("minecraft", id)).orElseThrow();
    }

    class_2680 place(class_2338 at, String id, boolean on) {
        class_2680 state = new class_2680(block(id), on);
        world.method_8501(at, state);
        return state;
    }

    boolean isOn(class_2338 at) {
        return world.method_8320(at).on();
    }

    /** Server ticks until the block at pos flips its on/off flag; -1 when it has not within 10. */
    int ticksUntilFlip() {
        boolean before = isOn(pos);
        for (int ticks = 1; ticks <= 10; ticks++) {
            server.tick();
            if (isOn(pos) != before) {
                return ticks;
            }
        }
        return -1;
    }
}
