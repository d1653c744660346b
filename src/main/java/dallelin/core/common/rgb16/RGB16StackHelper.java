package dallelin.core.common.rgb16;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

/**
 * Keeps an item stack's RGB16 colour as its index in the stack's tag. A stack without that tag
 * has no colour of its own and reads as its item's starting index.
 */
public class RGB16StackHelper
{
	private static final String TAG_RGB16 = "rgb16";

	public static short readColorTag(ItemStack stack)
	{
		Item item = stack.func_77973_b();
		// Items that are not IRGB16_Item fall back to 4095, the index a new TileEntityRGB16 starts
		// with.
		return readColorTag(stack, item instanceof IRGB16_Item ? ((IRGB16_Item) item).getStartingIndex(stack) : 4095);
	}

	public static short readColorTag(ItemStack stack, short defaultIndex)
	{
		CompoundNBT tag = stack.func_77978_p();
		// Only the presence of the key decides; the stored int is narrowed to short.
		return tag != null && tag.func_74764_b(TAG_RGB16) ? (short) tag.func_74762_e(TAG_RGB16) : defaultIndex;
	}

	/**
	 * Returns true when the tag was added or changed.
	 */
	public static boolean writeColorTags(ItemStack stack, short rgbIndex)
	{
		if (stack.func_190926_b()) return false;

		CompoundNBT tag = stack.func_77978_p();

		// A stack without a tag gets one; an equal stored index is left alone and reports no
		// change.
		if (tag == null)
		{
			tag = new CompoundNBT();
			stack.func_77982_d(tag);
		}
		else if (tag.func_74764_b(TAG_RGB16) && tag.func_74762_e(TAG_RGB16) == rgbIndex)
			return false;

		tag.func_74768_a(TAG_RGB16, rgbIndex);
		return true;
	}

	@Nullable
	public static RGB16 getRGB16(ItemStack stack)
	{
		CompoundNBT tag = stack.func_77978_p();
		// Unlike readColorTag there is no default: a stack without the key has no RGB16.
		return tag != null && tag.func_74764_b(TAG_RGB16) ? new RGB16((short) tag.func_74762_e(TAG_RGB16)) : null;
	}

	public static boolean setRGB16(ItemStack stack, RGB16 rgb16)
	{
		return writeColorTags(stack, rgb16.getIndex());
	}

	public static boolean setRGB16(ItemStack stack, short rgbIndex)
	{
		return writeColorTags(stack, rgbIndex);
	}

	public static short getRGB16Index(ItemStack stack)
	{
		return readColorTag(stack);
	}
}
