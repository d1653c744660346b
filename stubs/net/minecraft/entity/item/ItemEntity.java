// Stand-in for Minecraft's ItemEntity: a dropped stack with its pickup delay, as far as this mod uses it.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity
{
	private ItemStack item = ItemStack.field_190927_a;
	public int field_145804_b;

	public ItemEntity(EntityType<? extends ItemEntity> type, World world)
	{
		super(type, world);
		this.width = this.height = 0.25F;
	}

	/**
	 * This gives no random motion or yaw, unlike Minecraft.
	 */
	public ItemEntity(World world, double x, double y, double z, ItemStack stack)
	{
		this(null, world);
		func_70107_b(x, y, z);
		this.item = stack;
	}

	public ItemStack func_92059_d()
	{
		return this.item;
	}

	public void func_174867_a(int ticks)
	{
		this.field_145804_b = ticks;
	}
}
