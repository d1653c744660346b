// Stand-in for Minecraft's PickaxeItem: a tiered pickaxe (its class is what tool checks test).
package net.minecraft.item;

public class PickaxeItem extends TieredItem
{
	public PickaxeItem(IItemTier tier, Item.Properties properties)
	{
		super(tier, properties);
	}
}
