// Stand-in for Fabric Loader's launch: reads fabric.mod.json, boots Mixin with the mod's mixin
// configs, loads the game, stand-in and mod classes through ModClassLoader, which applies the mixins,
// and runs the entrypoints once per launch. main starts the stand-in server through it.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;

public final class Launch {
    private static ModClassLoader loader;

    private Launch() {
    }

    /** Starts the stand-in server; with the argument "client", as the game client does. */
    public static void main(String[] args) throws Throwable {
        ClassLoader classes = start(Arrays.asList(args).contains("client"));
        Thread.currentThread().setContextClassLoader(classes);
        try {
            Class.forName("net.minecraft.server.MinecraftServer", true, classes)
                    .getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * On the first call boots Mixin and runs the "main" entrypoints, and for a client the "client"
     * ones too; every call returns the class loader that the game and the mod live in.
     */
    public static synchronized ClassLoader start(boolean client) throws Exception {
        if (loader != null) {
            return loader;
        }
        JsonObject mod;
        try (Reader in = new InputStreamReader(
                Launch.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        }
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinServiceStandIn.gotoDefaultPhase();
        loader = new ModClassLoader(Launch.class.getClassLoader(), MixinServiceStandIn.createTransformer());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        runEntrypoints(entrypoints, "main", "onInitialize");
        if (client) {
            runEntrypoints(entrypoints, "client", "onInitializeClient");
        }
        return loader;
    }

    static ClassLoader loader() {
        return loader != null ? loader : Launch.class.getClassLoader();
    }

    private static void runEntrypoints(JsonObject entrypoints, String key, String method) throws Exception {
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            Class<?> type = Class.forName(name.getAsString(), true, loader);
            type.getMethod(method).invoke(type.getConstructor().newInstance());
        }
    }
}
