// Stand-in for Minecraft's Style: the set of formattings (one colour plus k-o codes) of a component.
package net.minecraft.util.text;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Style
{
	public static final Style field_240709_b_ = new Style(Collections.<TextFormatting>emptySet());

	private final Set<TextFormatting> formats;

	private Style(Set<TextFormatting> formats)
	{
		this.formats = formats;
	}

	public Style func_240720_a_(TextFormatting... formattings)
	{
		Set<TextFormatting> set = new LinkedHashSet<>(this.formats);
		for (TextFormatting format : formattings)
		{
			if (format == TextFormatting.RESET) set.clear();
			else
			{
				if (format.func_96302_c()) set.removeIf(TextFormatting::func_96302_c);
				set.add(format);
			}
		}
		return new Style(Collections.unmodifiableSet(set));
	}

	@Override
	public String toString()
	{
		return "Style" + this.formats;
	}
}
