/*
 * Static conversions between channel triples, packed indices, 24-bit colours and dye names for
 * RGB16. Dye names are normalised and looked up in a six-byte table filled once by the static
 * block; unknown names give random base channels and zero steps. getSimpleColor maps an index to
 * the nearest of sixteen reference colours using a redmean distance. blend mixes a colour with a
 * dye in RYB space through ColorHelper and then converts the result back to an index.
 */
package dallelin.core.common.rgb16;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.DyeColor;
import net.minecraft.util.math.MathHelper;

import dallelin.core.common.ColorHelper;

public class RGB16Helper
{
	public static short getIndexFor(int red, int green, int blue)
	{
		return getIndexFor(clamp(red, green, blue));
	}

	public static short getIndexFor(String dyeName)
	{
		// An unknown name gives random channels, so the index is random too.
		byte[] values = getDyeValues(dyeName, true);
		return getIndexFor(values[0], values[1], values[2]);
	}

	public static short getIndexFor(DyeColor color)
	{
		return getIndexFor(color.func_176762_d());
	}

	public static short getIndexFor(int javaColor)
	{
		return getIndexFor(getValuesFrom(javaColor));
	}

	private static short getIndexFor(byte[] values)
	{
		return (short)((values[0] * 256) + (values[1] * 16) + values[2]);
	}

	public static byte[] getValuesFrom(short index)
	{
		index = (short)MathHelper.func_76125_a(index, 0, 4095);
		// Unpacks base 16: 2610 gives vR 10 with remainder 50, so vG is 3, leaving vB 2.
		int vR = (index / 256);
		int vG = (index - (vR * 256)) / 16;
		int vB = index - (vR * 256) - (vG * 16);
		return clamp(vR, vG, vB);
	}

	public static byte[] getBaseValuesFrom(String colorName)
	{
		return getDyeValues(colorName, true);
	}

	public static byte[] getAdjustValuesFrom(String colorName)
	{
		return getDyeValues(colorName, false);
	}

	public static byte[] getValuesFrom(int javaColor)
	{
		// Integer division truncates: 0xAA3322 gives 10,3,2, but a channel of 0x1F (31) gives 1,
		// not 2.
		byte vR = (byte)(((javaColor & 0x00FF0000) >> 16) / 17);
		byte vG = (byte)(((javaColor & 0x0000FF00) >> 8) / 17);
		byte vB = (byte)((javaColor & 0x000000FF) / 17);
		return new byte[] {vR, vG, vB};
	}

	public static byte getSimpleColor(short rgbIndex)
	{
		// Expands the index to 0-255 channels and finds the dyeValues entry at the smallest
		// distance. The strict comparison keeps the earliest entry on a tie. The result is 15
		// minus that entry's position.
		int[] rgb = javaColorToFullRGB(getColor(rgbIndex));

		// RGB16-Color Difference -> Simple
		double lowest = colorDistance(rgb, javaColorToFullRGB(dyeValues[0]));
		int dyeIndex = 0;

		for (int index = 1; index < dyeValues.length; index++)
		{
			double current = colorDistance(rgb, javaColorToFullRGB(dyeValues[index]));
			if (current < lowest)
			{
				dyeIndex = index;
				lowest = current;
			}
		}

		return (byte)MathHelper.func_76125_a(15 - dyeIndex, 0, 15);
	}

	public static DyeColor getDyeColor(short rgbIndex)
	{
		return DyeColor.func_196056_a(getSimpleColor(rgbIndex));
	}

	public static int getColor(short rgbIndex)
	{
		byte[] values = getValuesFrom(rgbIndex);
		return 0xFF000000 + ((values[0] * 17) << 16) + ((values[1] * 17) << 8) + (values[2] * 17);
	}

	public static String getTooltip(short rgbIndex)
	{
		byte[] values = getValuesFrom(rgbIndex);
		return "" + values[0] + "" + values[1] + "" + values[2];
	}

	/*******************************************************************************************************************
	 *** DYE HANDLING
	 ******************************************************************************************************************/

	private static final Map<String, byte[]> map = new HashMap<>();
	/**
	 * Sixteen reference colours; getSimpleColor reports position p as 15 - p.
	 */
	private static int[] dyeValues = new int[] {0x1D1D21, 0xB02E26, 0x5E7C16, 0x835432, 0x3C44AA, 0x8932B8, 0x169C9C, 0x9D9D97, 0x474F52, 0xF38BAA, 0x80C71F, 0xFED83D, 0x3AB3DA, 0xC74EBD, 0xF9801D, 0xF9FFFE};
	/**
	 * Shared source for getRandomValues; each channel it gives is in 0-15.
	 */
	private static Random rnd = new Random();

	private static byte[] getDyeValues(String colorName, boolean base)
	{
		// Matching ignores case, spaces and underscores, so "Light_Blue" becomes "lightblue", and
		// "lightgray" is read as "silver". A null name throws here.
		colorName = colorName.toLowerCase().replaceAll(" ", "").replaceAll("_", "");
		if (colorName.equals("lightgray")) colorName = "silver";

		if (map.containsKey(colorName))
		{
			byte[] array = map.get(colorName);
			// Copies out the requested three bytes, so callers cannot change the table.
			return base ? new byte[] {array[0], array[1], array[2]} : new byte[] {array[3], array[4], array[5]};
		}

		// For an unknown name, base values are random and step values are zero, so add and
		// subtract leave an in-range colour unchanged.
		return base ? getRandomValues() : new byte[] {0, 0, 0};
	}

	protected static byte[] getRandomValues()
	{
		return new byte[] {(byte)rnd.nextInt(16), (byte)rnd.nextInt(16), (byte)rnd.nextInt(16)};
	}

	protected static byte[] clamp(int r, int g, int b)
	{
		byte vR = (byte)MathHelper.func_76125_a(r, 0, 15);
		byte vG = (byte)MathHelper.func_76125_a(g, 0, 15);
		byte vB = (byte)MathHelper.func_76125_a(b, 0, 15);
		return new byte[] {vR, vG, vB};
	}

	private static int[] javaColorToFullRGB(int javaColor)
	{
		int vR = (javaColor >> 16) & 0xFF; // 0-255
		int vG = (javaColor >> 8) & 0xFF; // 0-255
		int vB = (javaColor >> 0) & 0xFF; // 0-255
		return new int[] {vR, vG, vB};
	}

	private static double colorDistance(int[] rgb, int[] dye)
	{
		// weighted "redmean" approximation of perceived color difference
		int rmean = (rgb[0] + dye[0]) / 2;
		int r = rgb[0] - dye[0];
		int g = rgb[1] - dye[1];
		int b = rgb[2] - dye[2];
		// The shifts divide by 256, so the red weight rises from 2 to about 3 and the blue weight
		// falls from about 3 to 2 as rmean goes up; green always has weight 4.
		return Math.sqrt(((512 + rmean) * r * r >> 8) + 4 * g * g + ((767 - rmean) * b * b >> 8));
	}

	public static boolean blend(RGB16 rgb16, String colorName)
	{
		// Mixes three parts current colour with one part dye in RYB, converts the mix back to an
		// int colour and truncates it to an index. The return value says whether the channels
		// changed. An unknown dye name mixes in a random colour.
		short dyeIndex = getIndexFor(colorName);
		float[] base = ColorHelper.colorToRYB(rgb16.getColor());
		float[] mix = ColorHelper.colorToRYB(getColor(dyeIndex));
		int color = ColorHelper.rybToColor(base[0] * 0.75F + mix[0] * 0.25F, base[1] * 0.75F + mix[1] * 0.25F, base[2] * 0.75F + mix[2] * 0.25F);
		short newIndex = getIndexFor(color);
		return rgb16.setValues(newIndex);
	}

	static
	{
		// The first three columns are the game's dye colour divided by 17, rounded, per channel. The last three are the
		// steps for RGB mode: each channel's distance from the middle of the 0-15 scale (7.5), in sixths of the scale (2.5), rounded, so -3 to 3.
		map.put("black",      new byte[] { 2,  2,  2, -2, -2, -2});
		map.put("red",        new byte[] {10,  3,  2,  1, -2, -2});
		map.put("green",      new byte[] { 6,  7,  1, -1,  0, -3});
		map.put("brown",      new byte[] { 8,  5,  3,  0, -1, -2});
		map.put("blue",       new byte[] { 4,  4, 10, -1, -1,  1});
		map.put("purple",     new byte[] { 8,  3, 11,  0, -2,  1});
		map.put("cyan",       new byte[] { 1,  9,  9, -3,  1,  1});
		map.put("silver",     new byte[] { 9,  9,  9,  1,  1,  1});
		map.put("gray",       new byte[] { 4,  5,  5, -1, -1, -1});
		map.put("pink",       new byte[] {14,  8, 10,  3,  0,  1});
		map.put("lime",       new byte[] { 8, 12,  2,  0,  2, -2});
		map.put("yellow",     new byte[] {15, 13,  4,  3,  2, -1});
		map.put("lightblue",  new byte[] { 3, 11, 13, -2,  1,  2});
		map.put("magenta",    new byte[] {12,  5, 11,  2, -1,  1});
		map.put("orange",     new byte[] {15,  8,  2,  3,  0, -2});
		map.put("white",      new byte[] {15, 15, 15,  3,  3,  3});
	}
}
