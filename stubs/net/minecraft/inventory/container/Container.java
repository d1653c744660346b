// Stand-in for Minecraft's Container: a list of slots, with the merge hook this mod overrides.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class Container
{
	public final List<Slot> field_75151_b = new ArrayList<>();

	protected Container(ContainerType<?> type, int id)
	{
	}

	/**
	 * This moves nothing and returns false; Minecraft merges the stack into the slot range.
	 */
	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverse)
	{
		return false;
	}

	public static boolean func_195929_a(ItemStack stackA, ItemStack stackB)
	{
		return stackA.func_77973_b() == stackB.func_77973_b() && ItemStack.func_77970_a(stackA, stackB);
	}
}
