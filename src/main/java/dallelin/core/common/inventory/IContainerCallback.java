/*
 * Callback hooks that an inventory calls when it is checked for use, opened, closed or changed;
 * only the interaction check has no default.
 */
package dallelin.core.common.inventory;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

public interface IContainerCallback
{
	/**
	 * Receives the inventory's own computed answer as defaultReturn and returns the final
	 * decision, so it can keep or override that answer.
	 */
	public boolean canInteractWith(@Nullable TileEntity tile, IInventory inventory, PlayerEntity player, boolean defaultReturn);

	public default void onContainerOpen(@Nullable TileEntity tile, IInventory inventory, PlayerEntity player)
	{
	}

	public default void onContainerClosed(@Nullable TileEntity tile, IInventory inventory, PlayerEntity player)
	{
	}

	public default void onInventoryChange(@Nullable TileEntity tile, IInventory inventory)
	{
	}
}
