// Stand-in for Minecraft's SwordItem: a tiered sword (its class is what tool checks test).
package net.minecraft.item;

public class SwordItem extends TieredItem
{
	public SwordItem(IItemTier tier, Item.Properties properties)
	{
		super(tier, properties);
	}
}
