package dallelin.core.common;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public interface IColored
{
	/**
	 * Gets coloring information for a BlockState/data from an object
	 * @param dataObj The instance providing the getColor information, can be a reference to a block or inventory, or both
	 * @param tileIndex The integer index of the block/sprite/texture that should have the color applied. A simple implementation need not check this value.
	 * @return The color. Integer with 24bit structure, MSB ignored.
	 */
	default int getColorFor(Data dataObj, int tileIndex) { return 0xFFFFFF; }

	/**
	 * Either the block fields or the stack are set, never both; block contexts get the empty
	 * stack, item contexts get null for state, world and pos.
	 */
	class Data
	{
		public final BlockState state;
		public final IBlockDisplayReader world;
		public final BlockPos pos;
		public final ItemStack stack;

		public Data(BlockState state, IBlockDisplayReader world, BlockPos pos)
		{
			this.state = state;
			this.world = world;
			this.pos = pos;
			this.stack = ItemStack.field_190927_a;
		}

		public Data(@Nonnull ItemStack stack)
		{
			this.state = null;
			this.world = null;
			this.pos = null;
			this.stack = stack;
		}
	}
}
