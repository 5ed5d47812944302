/*
 * Stand-in for Fabric Loader, as the JVM's system class loader: applies the mixin configs that
 * fabric.mod.json lists to each class it loads child-first, and calls the client entrypoints.
 */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class KnotClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.google.gson.",
            "org.spongepowered.", "org.objectweb.asm.", "net.fabricmc.loader.impl.", "org.apache.maven.surefire.",
            "org.junit.", "org.opentest4j.", "org.apiguardian."};

    private IMixinTransformer transformer;

    public KnotClassLoader(ClassLoader parent) {
        super(parent);
    }

    /** Called by the stand-in game once its client exists: each client entrypoint, in the listed order. */
    public static void startClient() throws ReflectiveOperationException {
        // Each entrypoint must be a plain class name here. Fabric Loader also accepts objects with
        // an adapter and value, and entries naming a field or method, and it gathers entrypoints
        // from every mod, not one fabric.mod.json.
        for (JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Object initializer = Class.forName(entrypoint.getAsString(), true, getSystemClassLoader())
                    .getConstructor().newInstance();
            initializer.getClass().getMethod("onInitializeClient").invoke(initializer);
        }
    }

    private static JsonObject modJson() {
        InputStream in = getSystemResourceAsStream("fabric.mod.json");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            for (String prefix : PARENT_FIRST) {
                if (name.startsWith(prefix)) {
                    return super.loadClass(name, resolve);
                }
            }
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    return super.loadClass(name, resolve);
                }
                byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException | ReflectiveOperationException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /** Boots Mixin on the first class loaded child-first: ServiceLoader refuses it while the JVM starts. */
    private IMixinTransformer transformer() throws ReflectiveOperationException {
        if (transformer == null) {
            System.setProperty("mixin.service", MixinHost.class.getName());
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            // Mixin configs must be plain strings here, whereas Fabric Loader also accepts objects
            // giving a config and an environment.
            modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((MixinHost) MixinService.getService()).createTransformer();
        }
        return transformer;
    }
}
