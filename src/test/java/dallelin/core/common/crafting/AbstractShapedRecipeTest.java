/*
 * Checks AbstractShapedRecipe.Serializer through a minimal Recipe and Serializer pair that only
 * pass their arguments on. One test writes a recipe to a packet buffer and reads it back,
 * comparing size, group, ingredients and result. The other feeds JSON to a booted server and
 * captures DalleLinCore.LOGGER output to see that the serializer gives null and logs why.
 */
package dallelin.core.common.crafting;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;

import dallelin.core.DalleLinCore;
import standin.Loader;

public class AbstractShapedRecipeTest
{
	@TempDir
	File dir;
	/**
	 * Shared serializer that Recipe reports as its own.
	 */
	static final Serializer SERIALIZER = new Serializer();

	static class Recipe extends AbstractShapedRecipe
	{
		Recipe(ResourceLocation id, String group, int w, int h, NonNullList<Ingredient> in, ItemStack out) { super(id, group, w, h, in, out); }
		public IRecipeSerializer<?> func_199559_b() { return SERIALIZER; }
	}

	static class Serializer extends AbstractShapedRecipe.Serializer<Recipe>
	{
		protected Recipe fromJson(ResourceLocation id, JsonObject json, String group, int w, int h, NonNullList<Ingredient> in, ItemStack out) { return new Recipe(id, group, w, h, in, out); }
		protected Recipe fromNetwork(ResourceLocation id, PacketBuffer buf, String group, int w, int h, NonNullList<Ingredient> in, ItemStack out) { return new Recipe(id, group, w, h, in, out); }
	}

	@Test
	public void recipeTravelsOverNetwork()
	{
		// Two slots, both starting as the empty ingredient; only slot 1 is filled.
		NonNullList<Ingredient> in = NonNullList.func_191197_a(2, Ingredient.field_193370_a);
		in.set(1, Ingredient.func_193369_a(new ItemStack(Items.field_151137_ax), new ItemStack(Items.field_151056_x)));
		ResourceLocation id = new ResourceLocation("tf", "wire");
		ByteBuf bytes = Unpooled.buffer();
		PacketBuffer buf = new PacketBuffer(bytes);
		SERIALIZER.func_199427_a_(buf, new Recipe(id, "wires", 2, 1, in, new ItemStack(Items.field_151137_ax, 6)));
		Recipe r = SERIALIZER.func_199426_a_(id, buf);
		assertEquals(2, r.func_192403_f());
		assertEquals(1, r.func_192404_g());
		assertEquals("wires", r.func_193358_e());
		// The empty ingredient comes back with no stacks.
		assertEquals(0, r.func_192400_c().get(0).func_193365_a().length);
		ItemStack[] accepted = r.func_192400_c().get(1).func_193365_a();
		// Slot 1 keeps both accepted items in order, with the axe second.
		assertSame(Items.field_151056_x, accepted[1].func_77973_b());
		assertEquals(6, r.func_77571_b().func_190916_E());
		// No bytes are left, so reading consumed exactly what writing produced.
		assertEquals(0, bytes.readableBytes());
	}

	@Test
	public void jsonWithoutMixinLogsAndGivesNull()
	{
		Loader.boot(Dist.DEDICATED_SERVER, dir);
		List<String> logged = new ArrayList<>();
		// Appender that keeps each formatted message; it must be started before the logger passes
		// events to it.
		AbstractAppender appender = new AbstractAppender("tf", null, null, true, null)
		{
			public void append(LogEvent e) { logged.add(e.getMessage().getFormattedMessage()); }
		};
		appender.start();
		((Logger) DalleLinCore.LOGGER).addAppender(appender);
		JsonObject json = new JsonParser().parse("{\"key\":{\"#\":{\"item\":\"minecraft:redstone\"}},\"pattern\":[\"#\"]}").getAsJsonObject();
		// On this boot the JSON path gives null instead of a recipe.
		assertNull(SERIALIZER.func_199425_a_(new ResourceLocation("tf", "wire"), json));
		((Logger) DalleLinCore.LOGGER).removeAppender(appender);
		// The message names the recipe id that was passed in.
		assertEquals("ShapedRecipe Mixin Failed To Load; Recipe tf:wire will not function", logged.get(0));
	}
}
