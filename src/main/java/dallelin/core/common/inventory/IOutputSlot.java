/*
 * Describes an owner that controls output slots, paired with a slot that accepts no items and
 * routes its take check, its pickups and its shrinks to that owner. A null owner makes the slot
 * act like a plain slot that only refuses insertion.
 */
package dallelin.core.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public interface IOutputSlot
{
	boolean canTakeFromOutputSlot(int slotIndex, PlayerEntity player);

	/** Same as {@linkplain Slot#func_75209_a(int)}
	 * Some output slots require special handling for shift-clicking*/
	@Nonnull
	ItemStack shrinkStackSize(int slotIndex, PlayerEntity player, int count);

	void onPickupFromOutputSlot(int slotIndex, PlayerEntity player, ItemStack stack);

	public static class SlotOutput extends Slot
	{
		private final IOutputSlot callback;
		/**
		 * Holds the player passed to setClicked, and is used and cleared by the next func_75209_a
		 * call.
		 */
		private PlayerEntity player;

		public SlotOutput(IInventory inventory, int id, int x, int y, IOutputSlot callback)
		{
			super(inventory, id, x, y);
			this.callback = callback;
		}

		/** Set before calling {@linkplain Slot#func_75209_a(int)} */
		public void setClicked(PlayerEntity player)
		{
			this.player = player;
		}

		@Override
		public boolean func_75214_a(ItemStack itemStack)
		{
			// Returns false for every stack, so nothing can be placed into an output slot.
			return false;
		}

		@Override
		public boolean func_82869_a(PlayerEntity player)
		{
			// With no callback, taking is always permitted.
			return this.callback == null || this.callback.canTakeFromOutputSlot(getSlotIndex(), player);
		}

		@Override
		@Nonnull
		public ItemStack func_190901_a(PlayerEntity player, ItemStack stack)
		{
			// The callback is told about the pickup before the slot reports its change.
			if (this.callback != null)
			{
				this.callback.onPickupFromOutputSlot(getSlotIndex(), player, stack);
			}

			super.func_75218_e();

			return stack;
		}

		@Override
		@Nonnull
		public ItemStack func_75209_a(int count)
		{
			// The callback shrink is used only once per setClicked. An empty result from it falls
			// back to the default slot behaviour.
			if (this.player != null && this.callback != null)
			{
				ItemStack ret = this.callback.shrinkStackSize(getSlotIndex(), this.player, count);
				this.player = null;

				if (!ret.func_190926_b())
				{
					return ret;
				}
			}

			return super.func_75209_a(count);
		}
	}
}
