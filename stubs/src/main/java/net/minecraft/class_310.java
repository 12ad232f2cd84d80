// Stand-in for Minecraft's MinecraftClient (class_310): the client of a single-player game (or of a pretend remote server).
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    /** Scaled window size: 854x480 at GUI scale 2. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static final class_310 INSTANCE = new class_310();

    public class_638 world;
    public class_746 player;
    public class_634 networkHandler;
    public class_437 currentScreen;
    public final class_329 inGameHud = new class_329(this);
    private MinecraftServer server;
    private class_642 serverEntry;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Joins the integrated server as its player: client world, player and connection, then the JOIN event. */
    public void joinIntegratedServer(MinecraftServer server, class_3222 serverPlayer) {
        this.server = server;
        this.serverEntry = null;
        world = new class_638();
        player = new class_746(world, serverPlayer.method_5477().getString());
        world.spawnEntity(player);
        networkHandler = new class_634(server.method_30611());
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(networkHandler, new PacketSender() { }, this);
    }

    /** The multiplayer server entry played on; null in single-player. */
    public class_642 method_1558() {
        return serverEntry;
    }

    public boolean method_1542() {
        return server != null && serverEntry == null;
    }

    /** Pretends the client now plays on the remote server at that address. */
    public void connectToRemote(String address) {
        serverEntry = new class_642(address);
    }

    /** Back to the integrated server after connectToRemote. */
    public void leaveRemote() {
        serverEntry = null;
    }

    public void setScreen(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.init(WIDTH, HEIGHT);
        }
    }

    /** Opens the config screen of the mod's `modmenu` entrypoint over the current screen, as Mod Menu does. */
    public class_437 openModConfigScreen() {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            class_437 screen = api.getModConfigScreenFactory().create(currentScreen);
            if (screen != null) {
                setScreen(screen);
                return screen;
            }
        }
        return null;
    }

    /** One client tick: the HUD takes the held stack. */
    public void tick() {
        inGameHud.tick();
    }

    /** Draws one frame, the HUD then the open screen, and gives back what was drawn. */
    public class_332 render() {
        class_332 context = new class_332(WIDTH, HEIGHT);
        inGameHud.method_1749(context);
        if (currentScreen != null) {
            currentScreen.method_25394(context, 0, 0, 1.0F);
        }
        return context;
    }
}
