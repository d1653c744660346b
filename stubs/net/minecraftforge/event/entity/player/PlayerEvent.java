// Stand-in for Forge's PlayerEvent: the player, and the item crafted event.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent extends Event
{
	private final PlayerEntity player;

	public PlayerEvent(PlayerEntity player)
	{
		this.player = player;
	}

	public PlayerEntity getPlayer()
	{
		return this.player;
	}

	public static class ItemCraftedEvent extends PlayerEvent
	{
		private final ItemStack crafting;
		private final IInventory inventory;

		public ItemCraftedEvent(PlayerEntity player, ItemStack crafting, IInventory inventory)
		{
			super(player);
			this.crafting = crafting;
			this.inventory = inventory;
		}

		public ItemStack getCrafting()
		{
			return this.crafting;
		}

		public IInventory getInventory()
		{
			return this.inventory;
		}
	}
}
