package com.telterix.instant_redstone;

import net.fabricmc.loader.launch.Launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Runs the tests inside the launch's class loader, so that the mod's mixins are applied. */
public class LaunchSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launch.start(false));
        } catch (Exception e) {
            throw new IllegalStateException("The launch failed", e);
        }
    }
}
