// Stand-in for Minecraft's MinecraftServer (the integrated server): registries, loot tables, advancements,
// commands, one world, the players, saving them, and ticking.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_141;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_7157;
import net.minecraft.class_77;

public class MinecraftServer {
    /** The built-in chest loot tables (all with the same plain pool here). */
    private static final String[] CHESTS = {"abandoned_mineshaft", "village/village_armorer", "village/village_weaponsmith",
        "stronghold_crossing", "stronghold_corridor", "stronghold_library", "desert_pyramid", "jungle_temple",
        "simple_dungeon", "buried_treasure"};
    private final class_5455.class_6890 registries = class_5455.vanilla();
    private final Map<class_5321<class_52>, class_52> lootTables = new HashMap<>();
    private final class_2989 advancementLoader = new class_2989();
    private final class_2170 commandManager;
    private final class_3218 overworld;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final List<class_3222> players = new ArrayList<>();
    private final Map<String, Integer> operators = new HashMap<>();
    private final Path saveDir;

    /**
     * Starts the server: builds the loot tables (MODIFY), reads the advancements, builds the commands
     * (CommandRegistrationCallback), fires SERVER_STARTING and makes the world. Players are saved under saveDir.
     */
    public MinecraftServer(Path saveDir) {
        this.saveDir = saveDir;
        for (String chest : CHESTS) {
            class_5321<class_52> key = class_5321.method_29179(class_52.REGISTRY, class_2960.method_60656("chests/" + chest));
            class_52.class_53 builder = class_52.builder().method_336(class_55.method_347().rolls(class_5662.method_32462(2, 4))
                    .method_351(class_77.method_411(class_1802.IRON_INGOT).method_438(class_141.method_621(class_5662.method_32462(1, 5))))
                    .method_351(class_77.method_411(class_1802.BREAD))
                    .method_351(class_77.method_411(class_1802.IRON_SWORD)));
            // Only MODIFY fires here; Fabric fires REPLACE before it when tables load.
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, registries);
            lootTables.put(key, builder.build(key));
        }
        commandManager = new class_2170(class_2170.class_5364.INTEGRATED, new class_7157(registries));
        // Only SERVER_STARTING fires; SERVER_STARTED, which Fabric fires once the worlds are
        // loaded, never does.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        overworld = new class_3218(this);
    }

    public class_5455.class_6890 method_30611() {
        return registries;
    }

    /** Queues a task for the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    public class_2170 getCommandManager() {
        return commandManager;
    }

    public class_3218 getOverworld() {
        return overworld;
    }

    /** The loot table with that key (an empty one if there is none). */
    public class_52 getLootTable(class_5321<class_52> key) {
        return lootTables.getOrDefault(key, class_52.builder().build(key));
    }

    /** Runs a typed command line ("/give Steve minecraft:iron_sword") for the source; 0 when it failed. */
    public int runCommand(class_2168 source, String line) {
        return commandManager.execute(source, line);
    }

    /** The server console: a command source without a player, with every permission. */
    public class_2168 getCommandSource() {
        return new class_2168(this, null, 4);
    }

    /** Makes the player an operator of that permission level from their next join on. */
    public void setOperator(String name, int level) {
        operators.put(name, level);
    }

    public class_3222 getPlayer(String name) {
        return players.stream().filter(p -> p.method_5477().getString().equals(name)).findFirst().orElse(null);
    }

    /** A player joins: their saved inventory is loaded, they enter the world, then JOIN fires. */
    public class_3222 joinPlayer(String name) {
        class_3222 player = new class_3222(this, overworld, name);
        player.setPermissionLevel(operators.getOrDefault(name, 0));
        Path file = playerFile(name);
        try {
            if (Files.exists(file)) {
                player.getInventory().readJson(JsonParser.parseString(Files.readString(file)).getAsJsonArray());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        players.add(player);
        overworld.spawnEntity(player);
        // Only JOIN fires here; Fabric fires INIT before it.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() { }, this);
        return player;
    }

    /** Saves the player's inventory (each stack with its components) to saveDir/playerdata/name.json. */
    public void savePlayer(class_3222 player) {
        Path file = playerFile(player.method_5477().getString());
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, player.getInventory().toJson().toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The player leaves: saved, then removed from the world. */
    public void disconnect(class_3222 player) {
        // DISCONNECT never fires here, unlike Fabric, which fires it when a player leaves.
        savePlayer(player);
        players.remove(player);
        player.discard();
    }

    private Path playerFile(String name) {
        return saveDir.resolve("playerdata").resolve(name + ".json");
    }

    /** One tick: the queued tasks, every entity of the world, then END_SERVER_TICK. */
    public void tick() {
        // START_SERVER_TICK never fires here, unlike Fabric, where it comes before the worlds
        // tick.
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
