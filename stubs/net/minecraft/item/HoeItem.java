// Stand-in for Minecraft's HoeItem: a tiered hoe (its class is what tool checks test).
package net.minecraft.item;

public class HoeItem extends TieredItem
{
	public HoeItem(IItemTier tier, Item.Properties properties)
	{
		super(tier, properties);
	}
}
