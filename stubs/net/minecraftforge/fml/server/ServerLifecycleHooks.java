// Stand-in for Forge's ServerLifecycleHooks: the running server, set by the stand-in loader.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks
{
	public static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer()
	{
		return currentServer;
	}
}
