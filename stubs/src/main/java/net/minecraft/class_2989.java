// Stand-in for Minecraft's ServerAdvancementLoader (class_2989): reads data/<ns>/advancement/**/*.json from the
// class path; an advancement's id is <ns>:<path without .json>.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public class_2989() {
        try {
            for (URL url : Collections.list(class_2989.class.getClassLoader().getResources("data"))) {
                Path data = toPath(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    files.filter(p -> p.getNameCount() - data.getNameCount() > 2 && p.toString().endsWith(".json")
                            && data.relativize(p).getName(1).toString().equals("advancement")).forEach(p -> load(data, p));
                }
            }
        } catch (Exception e) {
            // Any unreadable or malformed file stops the whole load here, where the game logs and
            // skips that one advancement.
            throw new IllegalStateException("Cannot read advancements", e);
        }
    }

    private static Path toPath(URI uri) throws IOException {
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException e) {
                // opened before
            }
        }
        return Paths.get(uri);
    }

    private void load(Path data, Path file) {
        Path relative = data.relativize(file);
        String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
        class_2960 id = class_2960.method_60655(relative.getName(0).toString(), path.substring(0, path.length() - 5));
        try {
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            // Only the criterion names are kept; the game also reads parent, display, rewards and
            // requirements.
            advancements.put(id, new class_8779(id, Set.copyOf(json.getAsJsonObject("criteria").keySet())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A data reload that leaves out (null) or puts back one advancement, as a data pack does; returns the old one. */
    public class_8779 reload(class_2960 id, class_8779 advancement) {
        return advancement == null ? advancements.remove(id) : advancements.put(id, advancement);
    }

    /** The advancement with that id, or null. */
    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }
}
