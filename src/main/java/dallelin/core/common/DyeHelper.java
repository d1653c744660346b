package dallelin.core.common;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

/**
 * Tells dyes by the forge:dyes/&lt;colour&gt; item tags. A stack in several colour tags takes the
 * first colour in {@link Function#dyeNamesWB} order.
 */
public class DyeHelper
{
	public static boolean isDye(ItemStack stack)
	{
		return getDyeName(stack) != null;
	}

	/**
	 * @return The dye's colour name as in {@link Function#dyeNamesWB}, or null when the stack is
	 * not a dye.
	 */
	@Nullable
	public static String getDyeName(ItemStack stack)
	{
		// Null and empty stacks are never dyes.
		if (stack != null && !stack.func_190926_b())
		{
			for (String name : Function.dyeNamesWB)
			{
				// The first matching tag returns, so the order of dyeNamesWB settles stacks in
				// several tags.
				if (TagHelper.isItemInTag(stack, Function.dyeTagPrefix + name)) return name;
			}
		}

		return null;
	}
}
