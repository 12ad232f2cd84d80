package com.velnelor.ebicstiers;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the single-player game once per test JVM, over an empty config folder, as a player would.
 */
public final class TestGame {
    public static final String PLAYER = "Steve";
    /** The config files as the start left them, before any test changed one. */
    public static final Map<String, String> CONFIG_AT_START = new HashMap<>();
    private static MinecraftServer server;

    private TestGame() {
    }

    /**
     * Synchronized so concurrent callers start the game only once; every later caller gets the
     * same server.
     */
    public static synchronized MinecraftServer server() {
        if (server == null) {
            Path config = FabricLoader.getInstance().getConfigDir();
            if (Files.exists(config)) {
                try (Stream<Path> files = Files.walk(config)) {
                    // Reverse order deletes files before the folders that hold them, so the mod
                    // writes every default fresh.
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            server = Main.startSingleplayer(PLAYER);
            // Read before returning, so CONFIG_AT_START holds the files exactly as the start wrote
            // them.
            for (String file : new String[] {"ebics-tiers.json", "ebics-tiers-client.json"}) {
                try {
                    CONFIG_AT_START.put(file, Files.readString(config.resolve(file)));
                } catch (IOException e) {
                    // left out: StartTest reports the file missing
                }
            }
        }
        return server;
    }

    /**
     * Starts the game on first use; the player is the one who joined as PLAYER.
     */
    public static class_3222 player() {
        return server().getPlayer(PLAYER);
    }
}
