// Stand-in for Minecraft's PlayerInventory: 36 main slots, the off hand and the selected slot; adding merges then fills.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory
{
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	public int field_70461_c;

	public boolean func_70441_a(ItemStack stack)
	{
		if (stack.func_190926_b()) return false;

		// Merging scans the main slots in index order only; Minecraft tries the selected slot and
		// the off hand first.
		for (ItemStack slot : this.field_70462_a)
		{
			if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && slot.func_77985_e() && ItemStack.func_77970_a(slot, stack))
			{
				int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
				if (moved > 0)
				{
					slot.func_190917_f(moved);
					stack.func_190918_g(moved);
				}
			}
		}

		for (int index = 0; index < this.field_70462_a.size() && !stack.func_190926_b(); index++)
		{
			if (this.field_70462_a.get(index).func_190926_b())
			{
				ItemStack placed = stack.func_77946_l();
				placed.func_190920_e(Math.min(stack.func_190916_E(), stack.func_77976_d()));
				this.field_70462_a.set(index, placed);
				stack.func_190918_g(placed.func_190916_E());
			}
		}

		return stack.func_190926_b();
	}
}
