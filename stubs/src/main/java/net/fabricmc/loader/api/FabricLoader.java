// Stand-in for Fabric Loader's FabricLoader: config folder, and the entrypoints and mixin configs that the
// fabric.mod.json files on the class path declare.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.EnvType;

/** The loader: reads every {@code fabric.mod.json} on the class path once. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<JsonObject> mods = new ArrayList<>();
    private final Map<String, Object> instances = new HashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(loader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The folder named by the system property {@code fabric.configDir}, else {@code config} in the working dir. */
    public Path getConfigDir() {
        return Paths.get(System.getProperty("fabric.configDir", "config")).toAbsolutePath();
    }

    /** One instance per class named under {@code entrypoints.<key>}, made on first request. */
    public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) {
                continue;
            }
            // An entry must be a plain class name here; Fabric Loader also accepts an object
            // naming an adapter and a value.
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                Object instance = instances.get(name.getAsString());
                if (instance == null) {
                    instance = create(name.getAsString());
                    instances.put(name.getAsString(), instance);
                }
                result.add(type.cast(instance));
            }
        }
        return result;
    }

    /** The mixin config files that apply on the given side (an object entry may name its environment). */
    public List<String> getMixinConfigs(EnvType side) {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods) {
            if (!mod.has("mixins")) {
                continue;
            }
            for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                if (entry.isJsonPrimitive()) {
                    configs.add(entry.getAsString());
                    continue;
                }
                JsonObject config = entry.getAsJsonObject();
                String environment = config.has("environment") ? config.get("environment").getAsString() : "*";
                if (environment.equals("*") || environment.equalsIgnoreCase(side.name())) {
                    configs.add(config.get("config").getAsString());
                }
            }
        }
        return configs;
    }

    private static Object create(String className) {
        try {
            // A failure gives IllegalStateException, where Fabric Loader throws its
            // EntrypointException.
            return Class.forName(className, true, loader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    private static ClassLoader loader() {
        return FabricLoader.class.getClassLoader();
    }
}
