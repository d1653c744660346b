/*
 * Checks InventoryInternal, SidedContainer, the ghost and output slots, InventoryShifted and
 * ISidedWrapper.SidedWrapper together. Each test starts from a fresh three-slot inventory with a
 * stack limit of 16, owned by a Chest tile. A Box container over it has a plain slot 0, a ghost
 * slot 1 and an output slot 2. The callback counts inventory changes and refuses use while
 * func_225608_bj_() is true. Box's output hooks record the picked stack and return nine dust when
 * more than one item is taken.
 */
package dallelin.core.common.inventory;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import standin.Loader;

public class InventoryTest
{
	@TempDir
	File dir;
	Chest tile = new Chest();
	InventoryInternal inv;
	Box box;
	/**
	 * Counts onInventoryChange calls from the callback.
	 */
	int changes;
	/**
	 * Last stack passed to onPickupFromOutputSlot.
	 */
	ItemStack picked;

	static class Chest extends TileEntity implements ISidedWrapper
	{
		/**
		 * Set directly by the face-mapping test; Box reads it through getSidedWrapper.
		 */
		SidedWrapper sided;
		Chest() { super(null); }
		public SidedWrapper getSidedWrapper() { return sided; }
	}

	class Box extends SidedContainer<Chest> implements IOutputSlot
	{
		/**
		 * Returned by allowOverflow; the merge test turns it on, after which stacks reach the
		 * ghost slot.
		 */
		boolean overflow;
		Box()
		{
			super(null, 0, tile);
			field_75151_b.add(new Slot(inv, 0, 0, 0));
			field_75151_b.add(new IGhostSlots.SlotGhost(inv, 1, 0, 0));
			field_75151_b.add(new SlotOutput(inv, 2, 0, 0, this));
		}
		protected boolean allowOverflow() { return overflow; }
		/**
		 * Merges across slots 0 to 2 (end index 3 is exclusive), filling from the first slot.
		 */
		boolean merge(ItemStack s) { return func_75135_a(s, 0, 3, false); }
		public boolean canTakeFromOutputSlot(int i, PlayerEntity p) { return !p.func_225608_bj_(); }
		/**
		 * Any request for more than one item yields nine dust; one item yields empty.
		 */
		public ItemStack shrinkStackSize(int i, PlayerEntity p, int n) { return n > 1 ? dust(9) : ItemStack.field_190927_a; }
		public void onPickupFromOutputSlot(int i, PlayerEntity p, ItemStack s) { picked = s; }
	}

	static ItemStack dust(int n)
	{
		return new ItemStack(Items.field_151137_ax, n);
	}

	@BeforeEach
	void setUp()
	{
		inv = new InventoryInternal(tile, "items", 3, 16, "container.tf", new IContainerCallback()
		{
			// Adds a refusal on top of the default answer, so it can only narrow access, never
			// widen it.
			public boolean canInteractWith(TileEntity t, IInventory i, PlayerEntity p, boolean def) { return def && !p.func_225608_bj_(); }
			public void onInventoryChange(TileEntity t, IInventory i) { changes++; }
		});
		box = new Box();
	}

	@Test
	public void playerShiftClicksIntoChest()
	{
		Loader l = Loader.boot(Dist.DEDICATED_SERVER, dir);
		PlayerEntity p = l.join("alice");
		l.server.func_71218_a(World.field_234918_g_).func_175690_a(new BlockPos(2, 0, 2), tile);
		assertTrue(inv.func_70300_a(p));
		// func_226284_e_(true) makes the callback refuse, even though the player is in range.
		p.func_226284_e_(true);
		assertFalse(inv.func_70300_a(p));
		p.func_226284_e_(false);
		// Nine blocks away along x, the default check already refuses.
		p.func_70107_b(11, 0, 2);
		assertFalse(inv.func_70300_a(p));
		box.field_75151_b.get(0).func_75215_d(dust(10));
		ItemStack in = dust(10);
		// Slot 0 takes 6 to reach the limit of 16, leaving 4 of the 10; the ghost and output slots
		// take none of the rest, so the merge reports false.
		assertFalse(box.merge(in));
		assertEquals(16, inv.func_70301_a(0).func_190916_E());
		assertEquals(4, in.func_190916_E());
		assertTrue(inv.func_70301_a(1).func_190926_b());
	}

	@Test
	public void mergeLimitsAndShiftedView()
	{
		ItemStack big = dust(20);
		inv.func_70299_a(0, big);
		// Setting 20 trims the given stack itself down to the limit of 16.
		assertEquals(16, big.func_190916_E());
		box.overflow = true;
		ItemStack in = dust(5);
		// With slot 0 full and overflow on, the 5 dust go into slot 1.
		assertTrue(box.merge(in));
		assertEquals(5, inv.func_70301_a(1).func_190916_E());
		ItemStack axe = new ItemStack(Items.field_151056_x);
		// The axe matches no stack and no slot takes it, so it stays whole.
		assertFalse(box.merge(axe));
		assertEquals(1, axe.func_190916_E());
		InventoryShifted view = new InventoryShifted(inv)
		{
			// View slot i is inventory slot i + 1, so the view covers slots 1 and 2.
			protected int shiftId(int id) { return id + 1; }
			public int func_70302_i_() { return 2; }
			public ITextComponent func_200200_C_() { return null; }
		};
		view.func_70299_a(1, dust(3));
		assertEquals(3, inv.func_70301_a(2).func_190916_E());
		// Asking for 9 from view slot 0 removes only the 5 held in inventory slot 1.
		assertEquals(5, view.func_70298_a(0, 9).func_190916_E());
		assertTrue(inv.func_70301_a(1).func_190926_b());
	}

	@Test
	public void ghostAndOutputSlots()
	{
		// A bare player with no world is enough for these slot checks.
		PlayerEntity p = new PlayerEntity(null, "bob");
		Slot ghost = box.field_75151_b.get(1);
		IOutputSlot.SlotOutput out = (IOutputSlot.SlotOutput) box.field_75151_b.get(2);
		assertFalse(ghost.func_82869_a(p));
		assertTrue(out.func_82869_a(p));
		p.func_226284_e_(true);
		// canTakeFromOutputSlot refuses once func_226284_e_(true) is set.
		assertFalse(out.func_82869_a(p));
		inv.func_70299_a(2, dust(8));
		out.setClicked(p);
		// After setClicked, taking 2 goes through shrinkStackSize, which returns nine dust and
		// leaves the slot's 8 untouched.
		assertEquals(9, out.func_75209_a(2).func_190916_E());
		assertEquals(8, inv.func_70301_a(2).func_190916_E());
		out.setClicked(p);
		// The results show the click applies to the next take only: taking 1 removes 1 from the
		// slot, then taking 2 comes from the slot directly, leaving 8 - 1 - 2 = 5.
		assertEquals(1, out.func_75209_a(1).func_190916_E());
		assertEquals(2, out.func_75209_a(2).func_190916_E());
		assertEquals(5, inv.func_70301_a(2).func_190916_E());
		ItemStack s = dust(2);
		int before = changes;
		// Taking a stack returns it unchanged, records it through onPickupFromOutputSlot and
		// triggers one inventory change.
		assertSame(s, out.func_190901_a(p, s));
		assertSame(s, picked);
		assertEquals(before + 1, changes);
	}

	@Test
	public void nbtSaveAndLoad()
	{
		ItemStack tagged = dust(5);
		tagged.func_77982_d(new CompoundNBT());
		tagged.func_77978_p().func_74778_a("k", "v");
		inv.func_70299_a(0, tagged);
		inv.func_70299_a(2, dust(7));
		CompoundNBT nbt = new CompoundNBT();
		inv.writeToNBT(nbt);
		// A two-slot inventory reads data written by a three-slot one, and the entry for slot 2
		// has no place in it.
		InventoryInternal small = new InventoryInternal(null, "items", 2, "x");
		small.func_70299_a(1, dust(1));
		// Reading clears slot 1, which held 1 dust but had no entry in the data.
		small.readFromNBT(nbt);
		assertEquals(5, small.func_70301_a(0).func_190916_E());
		assertEquals(tagged.func_77978_p(), small.func_70301_a(0).func_77978_p());
		assertTrue(small.func_70301_a(1).func_190926_b());
		// An entry with a byte Slot tag under another list key is read into slot 1 when that key
		// is named.
		CompoundNBT old = dust(3).func_77955_b(new CompoundNBT());
		old.func_74774_a("Slot", (byte) 1);
		ListNBT list = new ListNBT();
		list.add(old);
		nbt.func_218657_a("old", list);
		small.readFromNBT(nbt, "old");
		assertEquals(3, small.func_70301_a(1).func_190916_E());
	}

	@Test
	public void faceMapping()
	{
		InvWrapper a = new InvWrapper(inv), b = new InvWrapper(inv);
		// Four wrappers are given, including a duplicate and a null, and they count as 2.
		tile.sided = new ISidedWrapper.SidedWrapper(5, a, b, a, null);
		ISidedWrapper.SidedWrapper w = box.getSidedWrapper();
		assertEquals(2, w.getWrapperCount());
		assertFalse(w.getWrapper(null, null).isPresent());
		// Face indexes: NORTH uses wrapper 1, UP uses wrapper 0, and DOWN gets the out-of-range 9.
		w.setFaceIndex(Direction.NORTH, 1);
		w.setFaceIndex(Direction.UP, 0);
		w.setFaceIndex(Direction.DOWN, 9);
		// Horizontal sides are taken relative to facing: the stored NORTH entry answers for the
		// side opposite the facing, so NORTH with facing NORTH gives nothing.
		assertSame(b, at(w, Direction.SOUTH, Direction.NORTH));
		assertSame(b, at(w, Direction.NORTH, Direction.SOUTH));
		assertSame(b, at(w, Direction.WEST, Direction.EAST));
		assertSame(b, at(w, Direction.EAST, Direction.WEST));
		assertNull(at(w, Direction.NORTH, Direction.NORTH));
		// UP is not rotated by facing, and DOWN with index 9 gives nothing.
		assertSame(a, at(w, Direction.EAST, Direction.UP));
		assertNull(at(w, Direction.SOUTH, Direction.DOWN));
		CompoundNBT nbt = new CompoundNBT();
		w.writeToNBT(nbt);
		ISidedWrapper.SidedWrapper copy = new ISidedWrapper.SidedWrapper(0, a, b);
		copy.readFromNBT(nbt);
		// The saved indexes run DOWN, UP, NORTH, SOUTH, WEST, EAST; DOWN's 9 comes back as -1,
		// like the unset faces.
		assertArrayEquals(new byte[] {-1, 0, 1, -1, -1, -1}, copy.getIndexes());
		// An array of the wrong length is ignored, and the indexes read before are kept.
		nbt.func_74773_a("sidedWrapper", new byte[5]);
		copy.readFromNBT(nbt);
		assertEquals(1, copy.getIndexes()[2]);
	}

	private static IItemHandler at(ISidedWrapper.SidedWrapper w, Direction facing, Direction side)
	{
		return w.getWrapper(facing, side).resolve().orElse(null);
	}
}
