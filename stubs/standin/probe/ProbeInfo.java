// Host stand-in for TheOneProbe's probe info: each element becomes a text line, a horizontal row joins its elements on one line.
package standin.probe;

import java.util.List;

import mcjty.theoneprobe.api.IItemStyle;
import mcjty.theoneprobe.api.IProbeInfo;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class ProbeInfo implements IProbeInfo
{
	private final List<StringBuilder> lines;
	private final StringBuilder row;

	ProbeInfo(List<StringBuilder> lines, StringBuilder row)
	{
		this.lines = lines;
		this.row = row;
	}

	private IProbeInfo add(String text)
	{
		if (row == null)
			lines.add(new StringBuilder(text));
		else
			row.append(row.length() > 0 ? " " : "").append(text);
		return this;
	}

	@Override
	public IProbeInfo text(ITextComponent text)
	{
		return add(text.getString());
	}

	@Override
	public IProbeInfo item(ItemStack stack, IItemStyle style)
	{
		return add("[" + stack.func_77973_b().getRegistryName() + "]");
	}

	@Override
	public IProbeInfo horizontal()
	{
		StringBuilder newRow = new StringBuilder();
		lines.add(newRow);
		return new ProbeInfo(lines, newRow);
	}

	@Override
	public IItemStyle defaultItemStyle()
	{
		// Width and height are ignored here, unlike TheOneProbe, whose item style keeps them for
		// drawing the item.
		return new IItemStyle()
		{
			@Override
			public IItemStyle width(int width)
			{
				return this;
			}

			@Override
			public IItemStyle height(int height)
			{
				return this;
			}
		};
	}
}
