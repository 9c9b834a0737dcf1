/*
 * Implements Fabric's client-side initializer hook, whose body performs no setup.
 */
package com.telterix.instant_redstone.client;

import net.fabricmc.api.ClientModInitializer;

public class InstantRedstoneClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
