// Stand-in for Minecraft's CauldronBlock: a cauldron with its water LEVEL property (0 to 3).
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class CauldronBlock extends Block
{
	public static final IntegerProperty field_176591_a = IntegerProperty.func_177719_a("level", 0, 3);

	public CauldronBlock(AbstractBlock.Properties properties)
	{
		super(properties);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(field_176591_a);
	}

	/**
	 * Unlike Minecraft, no comparator output update follows the block change.
	 */
	public void func_176590_a(World world, BlockPos pos, BlockState state, int level)
	{
		world.func_180501_a(pos, state.func_206870_a(field_176591_a, MathHelper.func_76125_a(level, 0, 3)), 2);
	}
}
