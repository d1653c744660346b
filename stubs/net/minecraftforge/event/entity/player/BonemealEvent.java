// Stand-in for Forge's BonemealEvent: bonemeal used on a block; ALLOW marks it used.
package net.minecraftforge.event.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BonemealEvent extends PlayerEvent
{
	private final World world;
	private final BlockPos pos;
	private final BlockState block;

	/**
	 * The stack argument is dropped here; Forge's event keeps it for getStack().
	 */
	public BonemealEvent(PlayerEntity player, World world, BlockPos pos, BlockState block, ItemStack stack)
	{
		super(player);
		this.world = world;
		this.pos = pos;
		this.block = block;
	}

	public World getWorld()
	{
		return this.world;
	}

	public BlockPos getPos()
	{
		return this.pos;
	}

	public BlockState getBlock()
	{
		return this.block;
	}

	@Override
	public boolean isCancelable()
	{
		return true;
	}
}
