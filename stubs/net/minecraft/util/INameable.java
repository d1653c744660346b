// Stand-in for Minecraft's INameable: something with a (custom) name.
package net.minecraft.util;

import net.minecraft.util.text.ITextComponent;

public interface INameable
{
	ITextComponent func_200200_C_();

	boolean func_145818_k_();

	ITextComponent func_200201_e();

	default ITextComponent func_145748_c_()
	{
		return func_200200_C_();
	}
}
