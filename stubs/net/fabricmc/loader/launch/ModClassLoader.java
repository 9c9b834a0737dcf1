// Stand-in for Fabric Loader's game class loader: defines the game, stand-in and mod classes itself,
// child-first, after passing their bytes through Mixin's transformer; every other class (Mixin, ASM,
// JUnit, slf4j, Gson, this launch) comes from the parent.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

class ModClassLoader extends ClassLoader {
    private static final List<String> OWN_PACKAGES = List.of(
            "net.minecraft.", "com.mojang.brigadier.", "net.fabricmc.api.", "net.fabricmc.fabric.", "com.telterix.");

    private final IMixinTransformer transformer;

    ModClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super(parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (OWN_PACKAGES.stream().noneMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes;
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) {
                        throw new ClassNotFoundException(name);
                    }
                    bytes = in.readAllBytes();
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                bytes = transformer.transformClassBytes(name, name, bytes);
                type = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(type);
            }
            return type;
        }
    }
}
