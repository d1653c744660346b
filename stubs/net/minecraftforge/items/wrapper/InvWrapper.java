// Stand-in for Forge's InvWrapper: an IItemHandler over an IInventory.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler
{
	private final IInventory inv;

	public InvWrapper(IInventory inv)
	{
		this.inv = inv;
	}

	@Override
	public int getSlots()
	{
		return this.inv.func_70302_i_();
	}

	@Override
	public ItemStack getStackInSlot(int slot)
	{
		return this.inv.func_70301_a(slot);
	}
}
