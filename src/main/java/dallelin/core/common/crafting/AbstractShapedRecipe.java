/*
 * Builds shaped crafting recipes from JSON and from network buffers, and writes them back to
 * buffers. The JSON path parses the group, the key symbols, the trimmed pattern and the result
 * through the shaped-recipe invoker accessors. The network path reads width, height, group, the
 * ingredients and then the result, which is the exact order the write method uses. Both paths hand
 * the parsed pieces to a subclass factory, which builds the concrete recipe type.
 */
package dallelin.core.common.crafting;

import com.google.gson.JsonObject;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

import dallelin.core.DalleLinCore;
import dallelin.core.mixins.SPC_ShapedRecipe_Invoker;

@SuppressWarnings("UnnecessaryModifier")
public abstract class AbstractShapedRecipe extends ShapedRecipe
{
	public AbstractShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> resources, ItemStack result)
	{
		super(id, group, width, height, resources, result);
	}

	/**
	 * Each concrete recipe must return its own serializer here.
	 */
	@Override
	public abstract IRecipeSerializer<?> func_199559_b();

	/**
	 * Parsing and encoding stay fixed in this class; subclasses only supply the two factory
	 * methods that build their recipe from the decoded values.
	 */
	public static abstract class Serializer<T extends AbstractShapedRecipe> extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<T>
	{
		@Override
		public final T func_199425_a_(ResourceLocation id, JsonObject json)
		{
			try
			{
				// A missing "group" entry yields an empty group string.
				String group = JSONUtils.func_151219_a(json, "group", "");
				Map<String, Ingredient> map = SPC_ShapedRecipe_Invoker.invokeReadSymbols(JSONUtils.func_152754_s(json, "key"));
				String[] pattern = SPC_ShapedRecipe_Invoker.invokeRemovePadding(SPC_ShapedRecipe_Invoker.invokeGetPattern(JSONUtils.func_151214_t(json, "pattern")));
				// Width is the length of the first trimmed row and height is the row count. A
				// two-row pattern of "##" gives width 2 and height 2, so the ingredient matrix
				// holds 4 entries.
				int width = pattern[0].length();
				int height = pattern.length;
				NonNullList<Ingredient> nonnulllist = SPC_ShapedRecipe_Invoker.invokeCreatePatternMatrix(pattern, map, width, height);
				ItemStack itemstack = AbstractShapedRecipe.func_199798_a(JSONUtils.func_152754_s(json, "result"));

				return fromJson(id, json, group, width, height, nonnulllist, itemstack);
			}
			catch (AssertionError e)
			{
				// Only an AssertionError from the invoker calls is caught, and the method then
				// returns null. Any other exception thrown while parsing still propagates.
				DalleLinCore.LOGGER.error("ShapedRecipe Mixin Failed To Load; Recipe " + id + " will not function");
			}

			return null;
		}

		protected abstract T fromJson(ResourceLocation id, JsonObject json, String group, int width, int height, NonNullList<Ingredient> input, ItemStack result);

		@Override
		public final T func_199426_a_(ResourceLocation id, PacketBuffer buffer)
		{
			// This read order must match the write order in func_199427_a_, or every later field
			// is decoded from the wrong bytes.
			int width = buffer.func_150792_a();
			int height = buffer.func_150792_a();
			String group = buffer.func_218666_n();
			// The list is pre-filled with the empty ingredient so it has exactly width*height
			// entries, and each entry is then overwritten in buffer order.
			NonNullList<Ingredient> nonnulllist = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);

			for (int index = 0; index < nonnulllist.size(); ++index)
			{
				nonnulllist.set(index, Ingredient.func_199566_b(buffer));
			}

			ItemStack itemstack = buffer.func_150791_c();

			return fromNetwork(id, buffer, group, width, height, nonnulllist, itemstack);
		}

		protected abstract T fromNetwork(ResourceLocation id, PacketBuffer buffer, String group, int width, int height, NonNullList<Ingredient> input, ItemStack result);

		@Override
		public void func_199427_a_(PacketBuffer buffer, T recipe)
		{
			// Width and height are written first because the reader needs them to size the
			// ingredient list before it reads any ingredients.
			buffer.func_150787_b(recipe.func_192403_f());
			buffer.func_150787_b(recipe.func_192404_g());
			buffer.func_180714_a(recipe.func_193358_e());

			for (Ingredient ingredient : recipe.func_192400_c())
			{
				ingredient.func_199564_a(buffer);
			}

			buffer.func_150788_a(recipe.func_77571_b());
		}
	}
}
