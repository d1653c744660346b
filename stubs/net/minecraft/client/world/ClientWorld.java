// Stand-in for Minecraft's ClientWorld: the remote-side world that holds the client's local player.
package net.minecraft.client.world;

import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class ClientWorld extends World
{
	public ClientWorld(RegistryKey<World> key)
	{
		super(key, true);
	}
}
