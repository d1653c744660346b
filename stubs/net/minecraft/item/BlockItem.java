// Stand-in for Minecraft's BlockItem: an item that places its block (state for placement, then onBlockPlacedBy).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item
{
	private final Block block;

	public BlockItem(Block block, Item.Properties properties)
	{
		super(properties);
		this.block = block;
		Item.field_179220_a.put(block, this);
	}

	public Block func_179223_d()
	{
		return this.block;
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		BlockItemUseContext placeContext = new BlockItemUseContext(context);
		BlockState state = this.block.func_196258_a(placeContext);
		World world = placeContext.func_195991_k();
		BlockPos pos = placeContext.func_195995_a();
		ItemStack stack = placeContext.func_195996_i();

		// Only a null state or a failed world set stops placement; Minecraft also checks the spot
		// can be replaced and plays the place sound.
		if (state == null || !world.func_180501_a(pos, state, 11)) return ActionResultType.PASS;

		PlayerEntity player = placeContext.func_195999_j();
		this.block.func_180633_a(world, pos, state, player, stack);
		if (player == null || !player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
		return ActionResultType.SUCCESS;
	}
}
