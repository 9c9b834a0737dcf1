// Stand-in for Minecraft's dedicated server: one server world and a command manager; each server
// tick ends with END_SERVER_TICK, and stopping fires SERVER_STOPPING. main is its console: each line
// runs as a command from the console, then one server tick follows; a blank line only ticks; the end
// of input stops the server.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final class_3218 world = new class_3218();
    private final class_2170 commandManager;

    public MinecraftServer(class_2170.class_5364 environment) {
        commandManager = new class_2170(environment, null);
    }

    public class_3218 method_30002() {
        return world;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void shutdown() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }

    public static void main(String[] args) throws IOException {
        boolean client = Arrays.asList(args).contains("client");
        MinecraftServer server = new MinecraftServer(
                client ? class_2170.class_5364.field_25421 : class_2170.class_5364.field_25420);
        class_2168 console = new class_2168(System.out::println, 4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                server.method_3734().method_44252(console, line.trim());
            }
            server.tick();
        }
        server.shutdown();
    }
}
