// Stand-in for Forge's IItemHandler: slots of an inventory seen from outside.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler
{
	int getSlots();

	ItemStack getStackInSlot(int slot);
}
