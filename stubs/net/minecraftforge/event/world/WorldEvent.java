// Stand-in for Forge's WorldEvent: a world loaded.
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event
{
	private final World world;

	/**
	 * No getWorld() here, unlike Forge's WorldEvent.
	 */
	public WorldEvent(World world)
	{
		this.world = world;
	}

	public static class Load extends WorldEvent
	{
		public Load(World world)
		{
			super(world);
		}
	}
}
