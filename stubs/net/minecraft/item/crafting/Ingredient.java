// Stand-in for Minecraft's Ingredient: the stacks a recipe slot accepts, written to and read from the network.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class Ingredient
{
	public static final Ingredient field_193370_a = new Ingredient(new ItemStack[0]);

	private final ItemStack[] stacks;

	private Ingredient(ItemStack[] stacks)
	{
		this.stacks = stacks;
	}

	public static Ingredient func_193369_a(ItemStack... stacks)
	{
		return stacks.length == 0 ? field_193370_a : new Ingredient(stacks.clone());
	}

	public ItemStack[] func_193365_a()
	{
		return this.stacks.clone();
	}

	public void func_199564_a(PacketBuffer buffer)
	{
		buffer.func_150787_b(this.stacks.length);
		for (ItemStack stack : this.stacks)
			buffer.func_150788_a(stack);
	}

	public static Ingredient func_199566_b(PacketBuffer buffer)
	{
		// Forge treats a count of -1 as a custom ingredient sent with its serializer id; that is
		// not handled here.
		ItemStack[] stacks = new ItemStack[buffer.func_150792_a()];
		for (int index = 0; index < stacks.length; index++)
			stacks[index] = buffer.func_150791_c();
		return func_193369_a(stacks);
	}
}
