// Stand-in for Minecraft's ItemTier: the vanilla tier this mod names, with its harvest level.
package net.minecraft.item;

public enum ItemTier implements IItemTier
{
	IRON(2);

	private final int harvestLevel;

	private ItemTier(int harvestLevel)
	{
		this.harvestLevel = harvestLevel;
	}

	@Override
	public int func_200925_d()
	{
		return this.harvestLevel;
	}
}
