// Stand-in for Minecraft's EmptyBlockReader: air everywhere, no tile entities.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public enum EmptyBlockReader implements IBlockReader
{
	INSTANCE;

	@Override
	public BlockState func_180495_p(BlockPos pos)
	{
		return Blocks.field_150350_a.func_176223_P();
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos)
	{
		return null;
	}
}
