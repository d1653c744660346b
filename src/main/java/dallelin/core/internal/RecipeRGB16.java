/*
 * A crafting recipe that recolours one RGB16-capable item with one or more dyes placed anywhere in
 * the grid. matches scans the grid, and getCraftingResult builds the recoloured copy. matches also
 * calls getCraftingResult and rejects the grid when the result's RGB16 index would equal the
 * input's, so dye that changes nothing doesn't craft. Both scans share isValid as their filter.
 * The func_77572_b and func_77569_a overloads cast a plain inventory to CraftingInventory and
 * forward to those two methods.
 */
package dallelin.core.internal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.SpecialRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import dallelin.core.common.DyeHelper;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16StackHelper;

public class RecipeRGB16 extends SpecialRecipe
{
	public RecipeRGB16(ResourceLocation id)
	{
		super(id);
	}

	public boolean matches(CraftingInventory inv, World world)
	{
		int dyeCount = 0;
		ItemStack rgb16 = ItemStack.field_190927_a;

		for (int index = 0; index < inv.func_70302_i_(); index++)
		{
			ItemStack invStack = inv.func_70301_a(index);

			if (isValid(invStack))
			{
				if (invStack.func_77973_b() instanceof IRGB16_Item)
				{
					// A second RGB16 item rejects the grid, so exactly one item is ever
					// recoloured.
					if (!rgb16.func_190926_b()) return false;

					rgb16 = invStack.func_77946_l();
				}
				else
					dyeCount++;
			}
			else if (!invStack.func_190926_b())
				return false;
		}

		if (rgb16.func_190926_b() || dyeCount <= 0) return false;

		return RGB16StackHelper.getRGB16Index(this.getCraftingResult(inv)) != RGB16StackHelper.getRGB16Index(rgb16);
	}

	private boolean isValid(ItemStack stack)
	{
		// The && binds before the ||, so a stack passes if it is an IRGB16_Item whose
		// enableDyeRecipe allows it, or if DyeHelper counts it as a dye. A disabled RGB16 item
		// that is not a dye therefore rejects the grid in matches.
		return !stack.func_190926_b() && (stack.func_77973_b() instanceof IRGB16_Item && ((IRGB16_Item) stack.func_77973_b()).enableDyeRecipe(stack) || DyeHelper.isDye(stack));
	}

	public ItemStack getCraftingResult(CraftingInventory inv)
	{
		ItemStack stack = ItemStack.field_190927_a;
		List<ItemStack> dye = new ArrayList<>();

		for (int index = 0; index < inv.func_70302_i_(); index++)
		{
			ItemStack invStack = inv.func_70301_a(index);

			if (invStack.func_190926_b() || !isValid(invStack)) continue;

			if (invStack.func_77973_b() instanceof IRGB16_Item)
			{
				stack = invStack.func_77946_l();
				// The result is a single item even when the slot holds several.
				stack.func_190920_e(1);
			}
			else
				dye.add(invStack);
		}

		if (!stack.func_190926_b())
		{
			IRGB16_Item item = (IRGB16_Item) stack.func_77973_b();
			RGB16 rgb16 = RGB16StackHelper.getRGB16(stack);
			short startingIndex = item.getStartingIndex(stack);

			// An item with no stored colour starts from its own starting index.
			if (rgb16 == null) rgb16 = new RGB16(startingIndex);

			boolean first = true;

			for (ItemStack dyeStack : dye)
			{
				// Example: two dyes on an item still at its starting index. The first dye replaces
				// the values via setValues and the second is mixed in with add. Once the index has
				// moved away from the start, every dye goes through add.
				if (first && rgb16.getIndex() == startingIndex)
					rgb16.setValues(DyeHelper.getDyeName(dyeStack));
				else
					rgb16.add(DyeHelper.getDyeName(dyeStack));

				first = false;
			}

			RGB16StackHelper.setRGB16(stack, rgb16);
		}

		return stack;
	}

	@Override
	public boolean func_194133_a(int width, int height)
	{
		// Any grid with at least two slots fits, which is enough for the item plus one dye.
		return width * height >= 2;
	}

	@Override
	public IRecipeSerializer<?> func_199559_b()
	{
		return Values.RecipeSerializer.rgb16_colorize;
	}

	public ItemStack func_77572_b(IInventory inventory)
	{
		return getCraftingResult((CraftingInventory)inventory);
	}

	public boolean func_77569_a(IInventory inventory, World world)
	{
		return matches((CraftingInventory)inventory, world);
	}
}
