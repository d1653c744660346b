// Stand-in for Minecraft's BlockItemUseContext: a use context placing a block next to the clicked face, or into it when that is air.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class BlockItemUseContext extends ItemUseContext
{
	public BlockItemUseContext(ItemUseContext context)
	{
		this(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(), context.func_221532_j());
	}

	public BlockItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTrace)
	{
		super(world, player, hand, stack, rayTrace);
	}

	@Override
	public BlockPos func_195995_a()
	{
		// Only air is placed into; Minecraft also places into any replaceable block.
		BlockPos clicked = super.func_195995_a();
		return this.func_195991_k().func_180495_p(clicked).func_177230_c() == Blocks.field_150350_a ? clicked : clicked.func_177972_a(this.func_196000_l());
	}
}
