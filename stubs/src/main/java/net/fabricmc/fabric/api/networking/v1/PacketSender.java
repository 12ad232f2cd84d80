// Stand-in for Fabric API's PacketSender: what a connection event hands its listeners to send packets (no packets here).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
