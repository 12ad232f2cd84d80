// Stand-in for Minecraft's client entry point: starts a single-player game (integrated server and client in one
// process) with the mods loaded, and lets a player join.
package net.minecraft.client.main;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private static MinecraftServer server;

    private Main() {
    }

    public static void main(String[] args) {
        // Name from the first argument; Minecraft's client reads --username instead.
        startSingleplayer(args.length > 0 ? args[0] : "Steve");
    }

    /**
     * Starts the game once per JVM (a second call returns the running server): the mods' main entrypoints, the
     * server, the client entrypoints, then the player joins (server and client side) as an operator (cheats on) and
     * the server ticks once. Players are saved under the folder of the system property minecraft.saveDir (a new
     * temporary folder if unset).
     */
    public static synchronized MinecraftServer startSingleplayer(String playerName) {
        if (server != null) {
            return server;
        }
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        server = new MinecraftServer(saveDir());
        System.out.println("Server started");
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        server.setOperator(playerName, 4);
        class_3222 player = server.joinPlayer(playerName);
        class_310.method_1551().joinIntegratedServer(server, player);
        System.out.println(playerName + " joined the game");
        server.tick();
        return server;
    }

    private static Path saveDir() {
        try {
            String dir = System.getProperty("minecraft.saveDir");
            return dir != null ? Path.of(dir) : Files.createTempDirectory("minecraft-save");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
