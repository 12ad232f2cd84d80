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
    public final class_759 heldItemRenderer = new class_759();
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

    /**
     * The old screen is not told it was removed, and null stays null; the real client opens the
     * title screen when no world is loaded.
     */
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

    /** One client tick: the HUD takes the held stack, then the client world's entities tick (the player moves). */
    public void tick() {
        inGameHud.tick();
        if (world != null) {
            world.tick();
        }
    }

    /**
     * Draws one frame, tickProgress of the way to the next tick: the other entities' spear poses, the first-person
     * hands, the HUD, then the open screen; gives back what was drawn.
     */
    public class_332 render(float tickProgress) {
        class_332 context = new class_332(WIDTH, HEIGHT);
        if (player != null) {
            for (class_1297 entity : world.getEntities()) {
                if (entity != player && entity instanceof class_1309 living) {
                    renderPose(context, living, tickProgress);
                }
            }
            heldItemRenderer.renderItem(tickProgress, player, context);
        }
        inGameHud.render(context);
        if (currentScreen != null) {
            currentScreen.method_25394(context, 0, 0, 1.0F);
        }
        return context;
    }

    /** A player's spear takes the third-person arm pose, any other entity's the armed-entity pose. */
    private static void renderPose(class_332 context, class_1309 entity, float tickProgress) {
        class_10034 state = new class_10034();
        state.itemUseTime = entity.getItemUseTime() + tickProgress;
        class_1799 stack = entity.method_6047();
        class_12152.class_12153 pose = entity instanceof class_1657
                ? class_12152.method_75394(new class_630(), new class_630(), true, stack, state)
                : class_12152.method_75392(state, new class_4587(), tickProgress, class_1306.field_6183, stack);
        if (pose != null) {
            context.poses.put(entity, pose);
        }
    }
}
