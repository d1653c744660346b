// Stand-in for Minecraft's ItemTags: item tags by name, backed by TAGS (fill with ItemTags.TAGS.add).
package net.minecraft.tags;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;

public class ItemTags
{
	public static final TagRegistry<Item> TAGS = new TagRegistry<>();

	public static ITag.INamedTag<Item> func_199901_a(String name)
	{
		return TAGS.named(new ResourceLocation(name));
	}

	public static Tags.IOptionalNamedTag<Item> createOptional(ResourceLocation name)
	{
		return TAGS.named(name);
	}
}
