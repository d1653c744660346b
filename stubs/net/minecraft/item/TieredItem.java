// Stand-in for Minecraft's TieredItem: an item made for a tool tier.
package net.minecraft.item;

public class TieredItem extends Item
{
	public TieredItem(IItemTier tier, Item.Properties properties)
	{
		// The tier is dropped here, while Minecraft keeps it and takes the item's durability from
		// it.
		super(properties);
	}
}
