package dallelin.core.mixins;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.util.NonNullList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes the static shaped recipe readers to AbstractShapedRecipe. The bodies only run when the
 * mixin is not applied, and then throw AssertionError.
 */
@Mixin(ShapedRecipe.class)
public interface SPC_ShapedRecipe_Invoker
{
	@Invoker("func_192408_a")
	static Map<String, Ingredient> invokeReadSymbols(JsonObject json)
	{
		throw new AssertionError();
	}

	@Invoker("func_194134_a")
	static String[] invokeRemovePadding(String... pattern)
	{
		throw new AssertionError();
	}

	@Invoker("func_192407_a")
	static String[] invokeGetPattern(JsonArray json)
	{
		throw new AssertionError();
	}

	@Invoker("func_192402_a")
	static NonNullList<Ingredient> invokeCreatePatternMatrix(String[] pattern, Map<String, Ingredient> keys, int width, int height)
	{
		throw new AssertionError();
	}
}
