// Stand-in for Forge's PlayerInteractEvent: right-clicking a block with the hand's item; cancel with a result.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

public class PlayerInteractEvent extends PlayerEvent
{
	private final Hand hand;
	private final BlockPos pos;
	private final Direction face;
	private ActionResultType cancellationResult = ActionResultType.PASS;

	public PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, Direction face)
	{
		super(player);
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public Hand getHand()
	{
		return this.hand;
	}

	public ItemStack getItemStack()
	{
		return getPlayer().func_184586_b(this.hand);
	}

	public BlockPos getPos()
	{
		return this.pos;
	}

	public Direction getFace()
	{
		return this.face;
	}

	/**
	 * Only stored here, with no getter; Forge reads it back as the interaction's result when the
	 * event is canceled.
	 */
	public void setCancellationResult(ActionResultType result)
	{
		this.cancellationResult = result;
	}

	public static class RightClickBlock extends PlayerInteractEvent
	{
		public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face)
		{
			super(player, hand, pos, face);
		}

		@Override
		public boolean isCancelable()
		{
			return true;
		}
	}
}
