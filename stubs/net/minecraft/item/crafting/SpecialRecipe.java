// Stand-in for Minecraft's SpecialRecipe: a code-defined crafting recipe with an id.
package net.minecraft.item.crafting;

import net.minecraft.util.ResourceLocation;

public abstract class SpecialRecipe
{
	/**
	 * The id is dropped here, while Minecraft keeps it for getId.
	 */
	public SpecialRecipe(ResourceLocation id)
	{
	}

	public abstract boolean func_194133_a(int width, int height);

	public abstract IRecipeSerializer<?> func_199559_b();
}
