// Stand-in for Minecraft's Slot: one index of an inventory, with the take/put hooks this mod uses.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot
{
	private final IInventory inventory;
	private final int slotIndex;

	/**
	 * x and y are dropped; Minecraft keeps them as the slot's screen position.
	 */
	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.inventory = inventory;
		this.slotIndex = index;
	}

	public int getSlotIndex()
	{
		return this.slotIndex;
	}

	public ItemStack func_75211_c()
	{
		return this.inventory.func_70301_a(this.slotIndex);
	}

	public void func_75215_d(ItemStack stack)
	{
		this.inventory.func_70299_a(this.slotIndex, stack);
		this.func_75218_e();
	}

	public int func_75219_a()
	{
		return this.inventory.func_70297_j_();
	}

	public ItemStack func_75209_a(int amount)
	{
		return this.inventory.func_70298_a(this.slotIndex, amount);
	}

	public void func_75218_e()
	{
		this.inventory.func_70296_d();
	}

	public boolean func_75214_a(ItemStack stack)
	{
		return true;
	}

	public boolean func_82869_a(PlayerEntity player)
	{
		return true;
	}

	public ItemStack func_190901_a(PlayerEntity player, ItemStack stack)
	{
		this.func_75218_e();
		return stack;
	}
}
