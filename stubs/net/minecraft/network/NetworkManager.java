// Stand-in for Minecraft's NetworkManager: one connection's identity; the loopback channel delivers by it.
package net.minecraft.network;

public class NetworkManager
{
}
