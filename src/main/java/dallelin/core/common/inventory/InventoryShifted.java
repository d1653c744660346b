/*
 * Presents a view of a parent inventory in which the slot-addressed calls have their ids passed
 * through shiftId before they are forwarded. Calls that are not about a slot, such as emptiness,
 * stack limit, dirty marking, usability and open/close, go to the parent unchanged. Emptiness
 * therefore reports the whole parent and not just the view. Subclasses supply the id mapping, the
 * slot count and the name, and clearing the view does nothing.
 */
package dallelin.core.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.INameable;
import net.minecraft.util.text.ITextComponent;

public abstract class InventoryShifted implements IInventory, INameable
{
	protected final IInventory parent;

	public InventoryShifted(IInventory parent)
	{
		this.parent = parent;
	}

	/**
	 * Maps a slot id of this view to the matching slot id in the parent.
	 */
	protected abstract int shiftId(int slotId);

	@Override
	public boolean func_191420_l()
	{
		return this.parent.func_191420_l();
	}

	@Override
	@Nonnull
	public ItemStack func_70301_a(int slotId)
	{
		return this.parent.func_70301_a(shiftId(slotId));
	}

	@Override
	@Nonnull
	public ItemStack func_70298_a(int slotId, int amount)
	{
		return this.parent.func_70298_a(shiftId(slotId), amount);
	}

	@Override
	@Nonnull
	public ItemStack func_70304_b(int slotId)
	{
		return this.parent.func_70304_b(shiftId(slotId));
	}

	@Override
	public void func_70299_a(int slotId, @Nonnull ItemStack stack)
	{
		this.parent.func_70299_a(shiftId(slotId), stack);
	}

	@Override
	public int func_70297_j_()
	{
		return this.parent.func_70297_j_();
	}

	@Override
	public void func_70296_d()
	{
		this.parent.func_70296_d();
	}

	@Override
	public boolean func_70300_a(PlayerEntity player)
	{
		return this.parent.func_70300_a(player);
	}

	@Override
	public void func_174889_b(PlayerEntity player)
	{
		this.parent.func_174889_b(player);
	}

	@Override
	public void func_174886_c(PlayerEntity player)
	{
		this.parent.func_174886_c(player);
	}

	@Override
	public boolean func_94041_b(int slotId, @Nonnull ItemStack stack)
	{
		return this.parent.func_94041_b(shiftId(slotId), stack);
	}

	///////////////////////////
	// Not Implimented below //
	///////////////////////////

	@Override
	public void func_174888_l()
	{
	}

	/*=== INameable ===*/

	@Override
	public boolean func_145818_k_()
	{
		// The view never reports a custom name, yet both name accessors below return the
		// subclass's func_200200_C_ result.
		return false;
	}

	@Override
	public ITextComponent func_200201_e()
	{
		return func_200200_C_();
	}

	public ITextComponent func_145748_c_()
	{
		return func_200200_C_();
	}

}
