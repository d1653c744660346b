// Stand-in for Forge's Tags: the optional named tag type that ItemTags/BlockTags.createOptional give.
package net.minecraftforge.common;

import net.minecraft.tags.ITag;

public class Tags
{
	public interface IOptionalNamedTag<T> extends ITag.INamedTag<T>
	{
		boolean isDefaulted();
	}
}
