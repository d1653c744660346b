/*
 * Replaces the container's stack-merging routine with one that subclasses tune through two hooks.
 * A first pass tops up matching non-empty stacks, each up to the smaller of the slot limit and the
 * item's own maximum. A second pass moves what is left into one empty slot. The second pass runs
 * when nothing was merged, or on every call if overflow is allowed. The index range runs from
 * startIndex to endIndex - 1, walked backwards when useEndIndex is set.
 */
package dallelin.core.common.inventory;

import javax.annotation.Nullable;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public abstract class AbstractContainer extends Container
{
	protected AbstractContainer(@Nullable ContainerType<?> type, int id)
	{
		super(type, id);
	}

	/**
	 * Subclasses return true to allow the empty-slot pass even after a partial merge, and to keep
	 * the result true when items remain.
	 */
	protected boolean allowOverflow()
	{
		return false;
	}

	/**
	 * Consulted only in the empty-slot pass, as an extra filter beside the slot's own item check.
	 */
	protected boolean canOverflowInto(ItemStack stack, Slot slot)
	{
		return true;
	}

	/** Merges provided ItemStack with the first available one in the container/player.inventory */
	@Override
	protected boolean func_75135_a(ItemStack inputStack, int startIndex, int endIndex, boolean useEndIndex)
	{
		boolean changed = false;
		int index = startIndex;
		Slot slot;
		ItemStack itemstack;

		if (useEndIndex)
			index = endIndex - 1;

		// Only stackable items take part in the merge pass; other items go straight to the
		// empty-slot pass.
		if (inputStack.func_77985_e())
		{
			while (!inputStack.func_190926_b() && (useEndIndex ? index >= startIndex : index < endIndex))
			{
				slot = this.field_75151_b.get(index);
				itemstack = slot.func_75211_c();

				if (!itemstack.func_190926_b() && func_195929_a(inputStack, itemstack))
				{
					// Example: a slot holding 60 with an input of 10 and a max of 64 gives
					// combined 70. That is over the max, so the input shrinks by 4 to 6 and the
					// slot is set to 64.
					int combined = itemstack.func_190916_E() + inputStack.func_190916_E();
					int maxSize = Math.min(slot.func_75219_a(), inputStack.func_77976_d());

					if (combined <= maxSize)
					{
						inputStack.func_190920_e(0);
						itemstack.func_190920_e(combined);
						slot.func_75218_e();
						changed = true;
					}
					else if (itemstack.func_190916_E() < maxSize)
					{
						inputStack.func_190918_g(maxSize - itemstack.func_190916_E());
						itemstack.func_190920_e(maxSize);
						slot.func_75218_e();
						changed = true;
					}
				}

				if (useEndIndex)
					index--;
				else
					index++;
			}
		}

		if (!inputStack.func_190926_b())
		{
			// Without overflow, a partial merge from the first pass stops here and the rest stays
			// in the input stack.
			if (!changed || allowOverflow())
			{
				if (useEndIndex)
					index = endIndex - 1;
				else
					index = startIndex;

				while (useEndIndex ? index >= startIndex : index < endIndex)
				{
					slot = this.field_75151_b.get(index);
					itemstack = slot.func_75211_c();

					if (itemstack.func_190926_b() && slot.func_75214_a(inputStack) && canOverflowInto(inputStack, slot))
					{
						// At most the slot limit is split off the input, so part of the input can
						// remain afterwards.
						if (inputStack.func_190916_E() > slot.func_75219_a())
							slot.func_75215_d(inputStack.func_77979_a(slot.func_75219_a()));
						else
							slot.func_75215_d(inputStack.func_77979_a(inputStack.func_190916_E()));

						slot.func_75218_e();
						changed = true;
						// Only the first suitable empty slot is filled.
						break;
					}

					if (useEndIndex)
						index--;
					else
						index++;
				}
			}
		}

		// When items remain and overflow is off, this returns false even though some stacks
		// changed. In every other case it returns whether anything changed.
		return !inputStack.func_190926_b() && changed && !allowOverflow() ? false : changed;
	}
}
