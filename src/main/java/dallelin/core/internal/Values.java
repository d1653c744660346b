/*
 * Holds shared static handles: the GUI item entity type, the colour blend mode config key, and
 * RecipeRGB16's serializer, which Forge's object holder fills from the registry and which reads
 * null before that.
 */
package dallelin.core.internal;

import net.minecraft.entity.EntityType;
import net.minecraft.item.crafting.SpecialRecipeSerializer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ObjectHolder;

import dallelin.core.client.gui.EntityGuiItem;

public class Values
{
	public static EntityType<EntityGuiItem> entityGuiItem;

	public static final ResourceLocation CONFIGKEY_COLOR_BLEND_MODE = new ResourceLocation("shetiphiancore", "color_blend_mode");

	@ObjectHolder("shetiphiancore")
	public static class RecipeSerializer
	{
		public static final SpecialRecipeSerializer<RecipeRGB16> rgb16_colorize = null;
	}
}
