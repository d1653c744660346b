// Stand-in for Minecraft's ShapedRecipe: id, group, size, ingredients and result of a shaped crafting recipe.
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe
{
	private final String group;
	private final int width;
	private final int height;
	private final NonNullList<Ingredient> ingredients;
	private final ItemStack result;

	public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
	{
		this.group = group;
		this.width = width;
		this.height = height;
		this.ingredients = ingredients;
		this.result = result;
	}

	public String func_193358_e()
	{
		return this.group;
	}

	public int func_192403_f()
	{
		return this.width;
	}

	public int func_192404_g()
	{
		return this.height;
	}

	public NonNullList<Ingredient> func_192400_c()
	{
		return this.ingredients;
	}

	public ItemStack func_77571_b()
	{
		return this.result;
	}

	public IRecipeSerializer<?> func_199559_b()
	{
		// Vanilla returns the shaped crafting serializer here, not null.
		return null;
	}

	public static ItemStack func_199798_a(JsonObject json)
	{
		// Vanilla requires the item key and throws on an unknown item; here neither is checked.
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(JSONUtils.func_151219_a(json, "item", "")));
		return new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1);
	}
}
