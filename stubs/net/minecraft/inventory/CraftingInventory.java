// Stand-in for Minecraft's CraftingInventory: a width x height grid of stacks.
package net.minecraft.inventory;

import java.util.Arrays;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;

public class CraftingInventory implements IInventory
{
	private final ItemStack[] stacks;

	/**
	 * The container is ignored, so slot changes never make it recheck the recipe, as Minecraft's
	 * does.
	 */
	public CraftingInventory(Container container, int width, int height)
	{
		this.stacks = new ItemStack[width * height];
		this.func_174888_l();
	}

	@Override
	public int func_70302_i_()
	{
		return this.stacks.length;
	}

	@Override
	public boolean func_191420_l()
	{
		return Arrays.stream(this.stacks).allMatch(ItemStack::func_190926_b);
	}

	@Override
	public ItemStack func_70301_a(int index)
	{
		return index >= 0 && index < this.stacks.length ? this.stacks[index] : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		return this.func_70301_a(index).func_77979_a(count);
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = this.func_70301_a(index);
		this.func_70299_a(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		this.stacks[index] = stack;
	}

	@Override
	public void func_70296_d()
	{
	}

	@Override
	public boolean func_70300_a(PlayerEntity player)
	{
		return true;
	}

	@Override
	public void func_174888_l()
	{
		Arrays.fill(this.stacks, ItemStack.field_190927_a);
	}
}
