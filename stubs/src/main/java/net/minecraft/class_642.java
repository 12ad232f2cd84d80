// Stand-in for Minecraft's ServerInfo (class_642): the entry of a multiplayer server.
package net.minecraft;

public class class_642 {
    /**
     * The address is not kept here, unlike the game's server entry.
     */
    public class_642(String address) {
    }
}
