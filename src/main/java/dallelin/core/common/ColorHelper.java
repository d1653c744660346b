package dallelin.core.common;

/**
 * Converts colours between RGB and RYB (the painter's red, yellow, blue), channels from 0 to 1.
 * The white part (the smallest channel) is taken out before the conversion and put back after
 * it, and the strongest channel keeps its value, so blending in RYB mixes like paint: yellow and
 * blue give green.
 */
public class ColorHelper
{
	public static float[] colorToRYB(int color)
	{
		float red = ((color >> 16) & 0xFF) / 255F, green = ((color >> 8) & 0xFF) / 255F, blue = (color & 0xFF) / 255F;
		float white = Math.min(red, Math.min(green, blue));
		red -= white;
		green -= white;
		blue -= white;

		float max = Math.max(red, Math.max(green, blue));
		// The part shared by red and green is yellow in RYB; e.g. RGB (1, 1, 0) gives red 0,
		// yellow 1.
		float yellow = Math.min(red, green);
		red -= yellow;
		green -= yellow;

		// Leftover green goes to both yellow and blue, so it is halved first to split it between
		// them.
		if (blue > 0F && green > 0F)
		{
			blue /= 2F;
			green /= 2F;
		}

		yellow += green;
		blue += green;

		float scale = Math.max(red, Math.max(yellow, blue));
		// The strongest channel gets back its value from before the conversion. With no colour
		// left, as in grey, scale stays 0 and only white remains.
		if (scale > 0F) scale = max / scale;

		return new float[] {red * scale + white, yellow * scale + white, blue * scale + white};
	}

	public static int rybToColor(float red, float yellow, float blue)
	{
		float white = Math.min(red, Math.min(yellow, blue));
		red -= white;
		yellow -= white;
		blue -= white;

		float max = Math.max(red, Math.max(yellow, blue));
		float green = Math.min(yellow, blue);
		yellow -= green;
		blue -= green;

		// Undoes the halving in colorToRYB; e.g. RYB (0, 1, 1) gives 0xFF00FF00.
		if (blue > 0F && green > 0F)
		{
			blue *= 2F;
			green *= 2F;
		}

		red += yellow;
		green += yellow;

		float scale = Math.max(red, Math.max(green, blue));
		if (scale > 0F) scale = max / scale;

		return 0xFF000000 | (toByte(red * scale + white) << 16) | (toByte(green * scale + white) << 8) | toByte(blue * scale + white);
	}

	private static int toByte(float value)
	{
		// Clamped to 0..255, since the float input is not limited to 0..1.
		return Math.max(0, Math.min(255, Math.round(value * 255F)));
	}
}
