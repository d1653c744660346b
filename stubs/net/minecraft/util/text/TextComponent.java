// Stand-in for Minecraft's TextComponent: base holding the style and sibling list.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent
{
	private final List<ITextComponent> siblings = new ArrayList<>();
	private Style style = Style.field_240709_b_;

	@Override
	public IFormattableTextComponent func_230529_a_(ITextComponent sibling)
	{
		this.siblings.add(sibling);
		return this;
	}

	@Override
	public IFormattableTextComponent func_230530_a_(Style style)
	{
		this.style = style;
		return this;
	}

	@Override
	public Style func_150256_b()
	{
		return this.style;
	}

	@Override
	public List<ITextComponent> func_150253_a()
	{
		return this.siblings;
	}
}
