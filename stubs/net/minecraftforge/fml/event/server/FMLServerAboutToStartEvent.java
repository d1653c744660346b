// Stand-in for Forge's FMLServerAboutToStartEvent, posted on the Forge bus by the stand-in loader.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerAboutToStartEvent extends ServerLifecycleEvent
{
	public FMLServerAboutToStartEvent(MinecraftServer server)
	{
		super(server);
	}
}
