// Stand-in for Minecraft's ShovelItem: a tiered shovel (its class is what tool checks test).
package net.minecraft.item;

public class ShovelItem extends TieredItem
{
	public ShovelItem(IItemTier tier, Item.Properties properties)
	{
		super(tier, properties);
	}
}
