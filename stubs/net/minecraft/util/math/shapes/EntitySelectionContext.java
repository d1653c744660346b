// Stand-in for Minecraft's EntitySelectionContext: a shape query made for an entity.
package net.minecraft.util.math.shapes;

import net.minecraft.entity.Entity;

public class EntitySelectionContext implements ISelectionContext
{
	private final Entity entity;
	private final boolean descending;

	public EntitySelectionContext(Entity entity, boolean descending)
	{
		this.entity = entity;
		this.descending = descending;
	}

	@Override
	public boolean func_225581_b_()
	{
		return this.descending;
	}

	@Override
	public Entity getEntity()
	{
		return this.entity;
	}
}
