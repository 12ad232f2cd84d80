// Stand-in for Minecraft's Language: the en_us translations of every assets/<namespace>/lang/en_us.json on the
// class path (directories and jars), loaded once.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;

public final class Language {
    private static Map<String, String> translations;

    private Language() {
    }

    /** The translation of the key, or the key itself when no language file has it. */
    public static String get(String key) {
        return translations().getOrDefault(key, key);
    }

    /**
     * Only en_us is read, whatever language is chosen, and a file that fails to read stops the
     * whole load, unlike the game, which loads the chosen language over en_us and skips a bad
     * file.
     */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            Map<String, String> map = new HashMap<>();
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    if (url.getProtocol().equals("jar")) {
                        JarURLConnection connection = (JarURLConnection) url.openConnection();
                        connection.setUseCaches(false);
                        try (JarFile jar = connection.getJarFile()) {
                            for (var entry : Collections.list(jar.entries())) {
                                if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                                    read(jar.getInputStream(entry), map);
                                }
                            }
                        }
                    } else {
                        try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Path.of(url.toURI()))) {
                            for (Path namespace : namespaces) {
                                Path file = namespace.resolve("lang/en_us.json");
                                if (Files.isRegularFile(file)) {
                                    read(Files.newInputStream(file), map);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
            translations = map;
        }
        return translations;
    }

    private static void read(InputStream in, Map<String, String> map) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            json.entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        }
    }
}
