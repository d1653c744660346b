package dallelin.core.common;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Growth hooks a block implements to respond to bone meal.
 */
public interface IBonemealable
{
	 /**
	  * Called to compute whether the block can grow.
	  * @param worldIn The world to check
	  * @param pos The position of the block to check
	  * @param state The state of the block to check
	  * @param isClient true if on the client side.
 	  * @return true if the block can grow
	  */
	boolean canGrow(World worldIn, BlockPos pos, BlockState state, boolean isClient);

	/**
	 * Called to compute whether bone meal can be used.
	  * @param worldIn The world to check
	  * @param rand Shared instance of {@link Random}, if needed.
	  * @param pos The position of the block to check
	  * @param state The state of the block to check
	 * @return true if bonemeal can be used
	 */
	boolean canUseBonemeal(World worldIn, Random rand, BlockPos pos, BlockState state);

	/**
	 * Causes the block to grow by the effect of using bonemeal.
	 * @param worldIn The world to grow
	 * @param rand Shared instance of {@link Random}, if needed.
	 * @param pos The position of the block to grow
	 * @param state The state of the block growing
	 */
	void grow(World worldIn, Random rand, BlockPos pos, BlockState state);
}
