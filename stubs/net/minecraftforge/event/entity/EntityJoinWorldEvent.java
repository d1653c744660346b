// Stand-in for Forge's EntityJoinWorldEvent: an entity and the world it joins.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class EntityJoinWorldEvent extends Event
{
	private final Entity entity;
	private final World world;

	public EntityJoinWorldEvent(Entity entity, World world)
	{
		this.entity = entity;
		this.world = world;
	}

	public Entity getEntity()
	{
		return this.entity;
	}

	public World getWorld()
	{
		return this.world;
	}

	@Override
	public boolean isCancelable()
	{
		return true;
	}
}
