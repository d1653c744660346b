/*
 * Defaults for items that store an RGB16 index on the stack: a plain tag read and write, no dye
 * recipe, and a dye-use chance of 1.
 */
package dallelin.core.common.rgb16;

import net.minecraft.item.ItemStack;

public interface IRGB16_Item
{
	default short getRGB16(ItemStack stack)
	{
		return RGB16StackHelper.readColorTag(stack);
	}

	default boolean setRGB16(ItemStack stack, short rgbIndex)
	{
		return RGB16StackHelper.writeColorTags(stack, rgbIndex);
	}

	default short getStartingIndex(ItemStack stack)
	{
		// 4095 is the largest index, with all three channels at 15.
		return 4095;
	}

	default boolean enableDyeRecipe(ItemStack stack)
	{
		return false;
	}

	default boolean dyeUseChance(ItemStack stack)
	{
		return false;
	}

	default double getDyeUseChance(ItemStack result, ItemStack dye, int dyeCounter)
	{
		return 1D;
	}
}
