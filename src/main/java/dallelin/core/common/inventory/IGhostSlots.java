/*
 * Marker interface that also holds a slot type; the slot's take check always returns false, so a
 * player can never take its stack.
 */
package dallelin.core.common.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;

public interface IGhostSlots
{

	public static class SlotGhost extends Slot implements IGhostSlots
	{
		public SlotGhost(IInventory inventory, int id, int x, int y)
		{
			super(inventory, id, x, y);
		}

		@Override
		public boolean func_82869_a(PlayerEntity playerIn)
		{
			return false;
		}
	}
}
