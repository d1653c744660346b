// Stand-in for Minecraft's Items: the vanilla items this mod names, registered as minecraft:<name>.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistries;

public class Items
{
	/**
	 * Vanilla's air item is an AirItem, not a BlockItem.
	 */
	public static final Item field_190931_a = register("air", new BlockItem(Blocks.field_150350_a, new Item.Properties()));
	public static final Item field_151137_ax = register("redstone", new Item(new Item.Properties()));
	public static final Item field_151056_x = register("iron_axe", new AxeItem(ItemTier.IRON, new Item.Properties().func_200917_a(1).addToolType(ToolType.AXE, ItemTier.IRON.func_200925_d())));

	private static Item register(String name, Item item)
	{
		ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft", name));
		return item;
	}
}
