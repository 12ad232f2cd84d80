// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with its advancements and its
// permission level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final class_2985 advancementTracker = new class_2985();
    private int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    /** The world the player is in (typed as a World, as the mod expects). */
    public class_1937 method_51469() {
        return method_73183();
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }

    /** 0 for a plain player, 2 or more for an operator. */
    public int getPermissionLevel() {
        // Starts at 0 and changes only by the setter; the real level comes from the server's
        // operator list.
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    /** A command source for commands this player types. */
    public class_2168 getCommandSource() {
        return new class_2168(server, this, permissionLevel);
    }
}
