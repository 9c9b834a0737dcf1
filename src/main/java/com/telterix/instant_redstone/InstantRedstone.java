/*
 * Mod entry point that registers the quickredstone command and ties RedstoneScheduler to the
 * server lifecycle: at the end of every server tick the queue is drained once, and when the server
 * stops, pending entries are handed back to their worlds.
 */
package com.telterix.instant_redstone;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstantRedstone implements ModInitializer {
	public static final String MOD_ID = "instant_redstone";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
        LOGGER.info("Instant Redstone initializing");
        CommandRegistrationCallback.EVENT.register(InstantRedstoneCommand::register);

        ServerTickEvents.END_SERVER_TICK.register(server -> RedstoneScheduler.tickOnce());
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> RedstoneScheduler.handBackToWorlds());
	}
}
