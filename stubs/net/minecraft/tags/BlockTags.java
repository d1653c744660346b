// Stand-in for Minecraft's BlockTags: block tags by name, backed by TAGS (fill with BlockTags.TAGS.add).
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;

public class BlockTags
{
	public static final TagRegistry<Block> TAGS = new TagRegistry<>();

	public static ITag.INamedTag<Block> func_199894_a(String name)
	{
		return TAGS.named(new ResourceLocation(name));
	}

	public static Tags.IOptionalNamedTag<Block> createOptional(ResourceLocation name)
	{
		return TAGS.named(name);
	}
}
