// Stand-in for Minecraft's Blocks: air, which this mod names, and the oak and birch logs with their stripped forms (filling the axe's stripping table), registered as minecraft:<name>.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.item.AxeItem;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks
{
	public static final Block field_150350_a = register("air", new Block(AbstractBlock.Properties.func_200945_a(new Material(MaterialColor.field_151667_k, false, false, false, false, false, true, PushReaction.NORMAL))));

	static
	{
		Material wood = new Material(MaterialColor.field_151667_k, false, true, true, true, true, false, PushReaction.NORMAL);

		// Only oak and birch logs get stripped forms here, while Minecraft strips every log.
		for (String log : new String[] {"oak_log", "birch_log"})
		{
			Block unstripped = register(log, new RotatedPillarBlock(AbstractBlock.Properties.func_200945_a(wood)));
			AxeItem.field_203176_a.put(unstripped, register("stripped_" + log, new RotatedPillarBlock(AbstractBlock.Properties.func_200945_a(wood))));
		}
	}

	private static Block register(String name, Block block)
	{
		ForgeRegistries.BLOCKS.register(block.setRegistryName("minecraft", name));
		return block;
	}
}
