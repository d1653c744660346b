// Stand-in for TheOneProbe's IProbeInfo: the elements a provider adds (text, item, horizontal rows).
package mcjty.theoneprobe.api;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public interface IProbeInfo
{
	IProbeInfo text(ITextComponent text);

	IProbeInfo item(ItemStack stack, IItemStyle style);

	IProbeInfo horizontal();

	IItemStyle defaultItemStyle();
}
