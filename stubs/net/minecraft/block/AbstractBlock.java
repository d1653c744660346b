// Stand-in for Minecraft's AbstractBlock: a block's properties (material, light) and its redstone power hooks.
package net.minecraft.block;

import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block>
{
	final Material material;
	final ToIntFunction<BlockState> lightLevel;

	public AbstractBlock(AbstractBlock.Properties properties)
	{
		this.material = properties.material;
		this.lightLevel = properties.lightLevel;
	}

	public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side)
	{
		return 0;
	}

	public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction side)
	{
		return 0;
	}

	/**
	 * Only material and light level are kept here, unlike Minecraft, whose Properties also carry
	 * hardness, resistance, sound and further settings.
	 */
	public static class Properties
	{
		private final Material material;
		private ToIntFunction<BlockState> lightLevel = state -> 0;

		private Properties(Material material)
		{
			this.material = material;
		}

		public static AbstractBlock.Properties func_200945_a(Material material)
		{
			return new AbstractBlock.Properties(material);
		}

		public AbstractBlock.Properties func_235838_a_(ToIntFunction<BlockState> lightLevel)
		{
			this.lightLevel = lightLevel;
			return this;
		}
	}
}
