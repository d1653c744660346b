// Stand-in for Forge's FMLServerStartedEvent, posted on the Forge bus by the stand-in loader.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartedEvent extends ServerLifecycleEvent
{
	public FMLServerStartedEvent(MinecraftServer server)
	{
		super(server);
	}
}
