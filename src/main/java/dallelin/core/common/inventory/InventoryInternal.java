package dallelin.core.common.inventory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.INameable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Fixed-size array inventory owned by an optional tile entity, with change and access events
 * forwarded to a callback.
 */
public class InventoryInternal implements IInventory, INameable
{
	protected final ItemStack[] contents;
	private final String saveName;
	private final int stackLimit;
	private final TileEntity invOwner;
	private final String displayName;
	private final IContainerCallback callback;

	public InventoryInternal(TileEntity tile, String invName, int size, String displayName)
	{
		this(tile, invName, size, 0, displayName);
	}

	public InventoryInternal(TileEntity tile, String invName, int size, String displayName, IContainerCallback callback)
	{
		this(tile, invName, size, 0, displayName, callback);
	}

	public InventoryInternal(TileEntity tile, String invName, int size, int stackLimit, String displayName)
	{
		// The tile doubles as the callback when it implements IContainerCallback.
		this(tile, invName, size, stackLimit, displayName, tile instanceof IContainerCallback ? (IContainerCallback) tile : null);
	}

	public InventoryInternal(TileEntity tile, String invName, int size, int stackLimit, String displayName, IContainerCallback callback)
	{
		this.contents = new ItemStack[size];
		this.invOwner = tile;
		this.saveName = invName;
		this.stackLimit = stackLimit;
		this.displayName = displayName;
		this.callback = callback;
		// Every slot starts as the empty stack, so no slot is ever null. Other methods call stack
		// methods without null checks.
		this.func_174888_l();
	}

	//////////////////
	// Data Methods //
	//////////////////

	public void writeToNBT(CompoundNBT nbtTag)
	{
		writeToNBT(nbtTag, saveName);
	}

	public void writeToNBT(CompoundNBT nbtTag, String name)
	{
		ListNBT nbttaglist = new ListNBT();

		// Only the first 256 slots are saved, because the id is stored as a byte. Slot 200 is
		// written as -56 and read back as 200 through the & 255 mask.
		for (short slot = 0; slot < Math.min(this.contents.length, 256); ++slot)
		{
			if (!this.contents[slot].func_190926_b())
			{
				CompoundNBT nbttagcompound = new CompoundNBT();
				nbttagcompound.func_74774_a("slot", (byte) slot);
				this.contents[slot].func_77955_b(nbttagcompound);
				nbttaglist.add(nbttagcompound);
			}
		}

		nbtTag.func_218657_a(name, nbttaglist);
	}

	public void readFromNBT(CompoundNBT nbtTag)
	{
		readFromNBT(nbtTag, saveName);
	}

	public void readFromNBT(CompoundNBT nbtTag, String name)
	{
		// Cleared first so slots missing from the list end up empty.
		this.func_174888_l();
		// Type 10 selects only compound entries.
		ListNBT nbttaglist = nbtTag.func_150295_c(name, 10);

		for (short index = 0; index < nbttaglist.size(); ++index)
		{
			CompoundNBT nbttagcompound = nbttaglist.func_150305_b(index);
			// Both "slot" and "Slot" keys are accepted.
			int slot = (nbttagcompound.func_74764_b("slot") ? nbttagcompound.func_74771_c("slot") : nbttagcompound.func_74771_c("Slot")) & 255;

			// Ids beyond this inventory's size are skipped.
			if (okSlotId(slot))
			{
				this.contents[slot] = ItemStack.func_199557_a(nbttagcompound);
			}
		}
	}

	public ItemStack[] getContents()
	{
		// The live array, not a copy.
		return this.contents;
	}

	//////////////////////////
	// IInventory Overrides //
	//////////////////////////

	/** Do we allow the slot id given */
	protected boolean okSlotId(int slotId)
	{
		return slotId > -1 && slotId < this.contents.length;
	}

	/** How many slots does this inventory have? */
	@Override
	public int func_70302_i_()
	{
		return this.contents.length;
	}

	/** Are all the slots empty? */
	@Override
	public boolean func_191420_l()
	{
		for (ItemStack itemstack : this.contents)
		{
			if (!itemstack.func_190926_b())
				return false;
		}

		return true;
	}

	/** Returns the stack in the slot provided */
	@Override
	@Nonnull
	public ItemStack func_70301_a(int slotId)
	{
		return okSlotId(slotId) ? this.contents[slotId] : ItemStack.field_190927_a;
	}

	/** Removes a the amount of items in the slot provided */
	@Override
	@Nonnull
	public ItemStack func_70298_a(int slotId, int amount)
	{
		if (okSlotId(slotId) && !contents[slotId].func_190926_b())
		{
			// If the slot holds more than the requested amount, it is split. Otherwise the whole
			// stack is returned and the slot is emptied through func_70299_a, which marks the
			// inventory dirty.
			if (this.contents[slotId].func_190916_E() > amount)
			{
				ItemStack returnStack = this.contents[slotId].func_77979_a(amount);
				this.func_70296_d();
				return returnStack;
			}
			else
			{
				ItemStack returnStack = this.contents[slotId];
				this.func_70299_a(slotId, ItemStack.field_190927_a);
				return returnStack;
			}
		}

		return ItemStack.field_190927_a;
	}

	/** Removes the entire stack from the slot provided */
	@Override
	@Nonnull
	public ItemStack func_70304_b(int slotId)
	{
		// An invalid id returns the empty stack, and the set call below ignores it.
		ItemStack returnStack = this.func_70301_a(slotId);
		this.func_70299_a(slotId, ItemStack.field_190927_a);
		return returnStack;
	}

	/** Sets the slot provided to the stack provided */
	@Override
	public void func_70299_a(int slotId, @Nonnull ItemStack stack)
	{
		if (okSlotId(slotId))
		{
			this.contents[slotId] = stack;

			// The caller's stack object is stored and shrunk in place when it exceeds the limit.
			if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
				stack.func_190920_e(this.func_70297_j_());

			this.func_70296_d();
		}
	}

	/** How many of any thing can a stack hold */
	@Override
	public int func_70297_j_()
	{
		// A limit below 1 means the IInventory default.
		return (this.stackLimit < 1 ? IInventory.super.func_70297_j_() : this.stackLimit);
	}

	/** Causes the invOwner to be marked dirty and the callback to be notified */
	@Override
	public void func_70296_d()
	{
		if (this.invOwner != null)
			this.invOwner.func_70296_d();

		if (this.callback != null)
			this.callback.onInventoryChange(this.invOwner, this);
	}

	/** Can the player interact with this inventory */
	@Override
	public boolean func_70300_a(PlayerEntity player)
	{
		// The owner must still be the tile at its own position, and the player within 8 blocks of
		// its centre (64 is the squared distance).
		boolean original = this.invOwner != null && this.invOwner.func_145831_w().func_175625_s(this.invOwner.func_174877_v()) == this.invOwner
				&& player.func_70092_e(invOwner.func_174877_v().func_177958_n() + 0.5D, invOwner.func_174877_v().func_177956_o() + 0.5D, invOwner.func_174877_v().func_177952_p() + 0.5D) <= 64D;

		// The callback gets the final say, receiving the default result.
		return this.callback != null ? this.callback.canInteractWith(this.invOwner, this, player, original) : original;
	}

	/** This method is called when a container connected to this inventory is opened */
	@Override
	public void func_174889_b(PlayerEntity player)
	{
		if (this.callback != null)
			this.callback.onContainerOpen(this.invOwner, this, player);
	}

	/** This method is called when a container connected to this inventory is closed */
	@Override
	public void func_174886_c(PlayerEntity player)
	{
		if (this.callback != null)
			this.callback.onContainerClosed(this.invOwner, this, player);
	}

	/** Does the inventory limit what an item is allowed to go into a slot. */
	@Override
	public boolean func_94041_b(int slotId, @Nonnull ItemStack stack)
	{
		// Any valid slot accepts any item.
		return okSlotId(slotId);
	}

	/** Should clear any and all data being stored */
	@Override
	public void func_174888_l()
	{
		for (int slot = 0; slot < this.contents.length; ++slot)
		{
			this.contents[slot] = ItemStack.field_190927_a;
		}
	}

	//////////////////////
	//    INameable     //
	/// Implementation ///
	//////////////////////

	/** Name of this object */
	@Override
	public ITextComponent func_200200_C_()
	{
		// displayName is used as a translation key.
		return new TranslationTextComponent(displayName);
	}

	/** Does this object have a custom name? */
	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	/** Should only be used if the object has a custom name. */
	@Nullable
	@Override
	public ITextComponent func_200201_e()
	{
		return null;
	}
}
