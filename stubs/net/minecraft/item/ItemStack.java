// Stand-in for Minecraft's ItemStack: item, count and tag, as far as this mod uses them.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack
{
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int count;
	private CompoundNBT tag;

	public ItemStack(Block block)
	{
		this(block, 1);
	}

	public ItemStack(Block block, int count)
	{
		this(block.func_199767_j(), count);
	}

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int count)
	{
		this.item = item != null ? item : Items.field_190931_a;
		this.count = count;
	}

	public static ItemStack func_199557_a(CompoundNBT nbt)
	{
		// Vanilla returns the empty stack when reading throws; here any exception reaches the
		// caller.
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
		ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
		if (nbt.func_74764_b("tag")) stack.tag = nbt.func_74775_l("tag").func_74737_b();
		return stack;
	}

	public CompoundNBT func_77955_b(CompoundNBT nbt)
	{
		nbt.func_74778_a("id", String.valueOf(ForgeRegistries.ITEMS.getKey(this.item)));
		nbt.func_74774_a("Count", (byte) this.count);
		if (this.tag != null) nbt.func_218657_a("tag", this.tag.func_74737_b());
		return nbt;
	}

	public boolean func_190926_b()
	{
		return this.item == Items.field_190931_a || this.count <= 0;
	}

	public Item func_77973_b()
	{
		return this.func_190926_b() ? Items.field_190931_a : this.item;
	}

	public int func_190916_E()
	{
		return this.func_190926_b() ? 0 : this.count;
	}

	public void func_190920_e(int count)
	{
		this.count = count;
	}

	public void func_190917_f(int amount)
	{
		this.count += amount;
	}

	public void func_190918_g(int amount)
	{
		this.count -= amount;
	}

	public ItemStack func_77979_a(int amount)
	{
		int taken = Math.min(amount, this.func_190916_E());
		ItemStack split = this.func_77946_l();
		split.func_190920_e(taken);
		this.func_190918_g(taken);
		return split;
	}

	public ItemStack func_77946_l()
	{
		if (this.func_190926_b()) return field_190927_a;
		ItemStack copy = new ItemStack(this.item, this.count);
		if (this.tag != null) copy.tag = this.tag.func_74737_b();
		return copy;
	}

	public int func_77976_d()
	{
		return this.func_77973_b().func_77639_j();
	}

	public boolean func_77985_e()
	{
		return this.func_77976_d() > 1;
	}

	public boolean hasContainerItem()
	{
		return this.func_77973_b().hasContainerItem(this);
	}

	public boolean func_77942_o()
	{
		return !this.func_190926_b() && this.tag != null;
	}

	public CompoundNBT func_77978_p()
	{
		return this.tag;
	}

	public void func_77982_d(CompoundNBT tag)
	{
		this.tag = tag;
	}

	public static boolean func_77970_a(ItemStack stackA, ItemStack stackB)
	{
		// Forge's version also requires the two stacks' capabilities to be compatible; this stub
		// compares only emptiness and tags.
		if (stackA.func_190926_b() || stackB.func_190926_b()) return stackA.func_190926_b() && stackB.func_190926_b();
		return Objects.equals(stackA.tag, stackB.tag);
	}
}
