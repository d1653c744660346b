// Stand-in for Minecraft's IFormattableTextComponent: a component that takes a style and appended siblings.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent
{
	IFormattableTextComponent func_230530_a_(Style style);

	IFormattableTextComponent func_230529_a_(ITextComponent sibling);

	default IFormattableTextComponent func_240702_b_(String text)
	{
		return func_230529_a_(new StringTextComponent(text));
	}
}
