/*
 * Mutable colour made of three 4-bit channels, red, green and blue, each meant to lie in 0-15.
 * Every change goes through the private setValues(byte[]), which reports whether anything changed;
 * the int setters clamp their inputs first. recolor uses the player's blend mode to choose between
 * setting a dye's base colour, blending towards it, and adding or subtracting its step values.
 * getIndex packs the channels into one short, and getColor expands them to an opaque ARGB int.
 */
package dallelin.core.common.rgb16;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;

import dallelin.core.Configuration;
import dallelin.core.common.PlayerConfigs;
import dallelin.core.internal.Values;

public class RGB16
{
	private byte vRed = 0, vGreen = 0, vBlue = 0;

	public RGB16()
	{
		this(RGB16Helper.getRandomValues());
	}

	public RGB16(int red, int green, int blue)
	{
		this(new byte[] {(byte)red, (byte)green, (byte)blue});
	}

	public RGB16(short rgbIndex)
	{
		this(RGB16Helper.getValuesFrom(rgbIndex));
	}

	public RGB16(String colorName)
	{
		this(RGB16Helper.getBaseValuesFrom(colorName));
	}

	private RGB16(byte[] values)
	{
		this.setValues(values[0], values[1], values[2]);
	}

	public boolean setRandomValues()
	{
		return this.setValues(RGB16Helper.getRandomValues());
	}

	public boolean setValues(int red, int green, int blue)
	{
		return this.setValues(RGB16Helper.clamp(red, green, blue));
	}

	public boolean setValues(short rgbIndex)
	{
		return this.setValues(RGB16Helper.getValuesFrom(rgbIndex));
	}

	public boolean setValues(String colorName)
	{
		return this.setValues(RGB16Helper.getBaseValuesFrom(colorName));
	}

	private boolean setValues(byte[] values)
	{
		if (vRed == values[0] && vGreen == values[1] && vBlue == values[2]) return false;
		vRed = values[0];
		vGreen = values[1];
		vBlue = values[2];
		return true;
	}

	public boolean recolor(PlayerEntity player, String colorName)
	{
		if (player != null)
		{
			// Reads Configuration when field_72995_K is true; otherwise reads the player's stored
			// setting, which defaults to RYB.
			int mode = player.field_70170_p.field_72995_K
					? Configuration.GENERAL.colorBlendMode.get().ordinal()
					: PlayerConfigs.getConfig(player, Values.CONFIGKEY_COLOR_BLEND_MODE, Configuration.General.BlendMode.RYB.ordinal());

			// When func_213453_ef() is true, RYB mode sets the dye's base colour and RGB mode
			// subtracts its steps; otherwise RYB mode blends and RGB mode adds.
			if (mode == Configuration.General.BlendMode.RYB.ordinal())
			{ // RYB Mode
				return player.func_213453_ef() ? this.setValues(colorName) : this.blend(colorName);
			}
			else
			{ // RGB Mode
				return player.func_213453_ef() ? this.subtract(colorName) : this.add(colorName);
			}
		}

		return false;
	}

	public boolean add(int red, int green, int blue)
	{
		int nRed = vRed + red, nGreen = vGreen + green, nBlue = vBlue + blue;

		// When the steps are unequal and any channel goes past 15, all three channels move down by
		// the largest overflow, which keeps their differences. For example, 15,10,5 plus 3,2,-1
		// gives 18,12,4; the overflow is 3, so the result is 15,9,1. Equal steps are only clamped.
		if ((red != green || red != blue) && (nRed > 15 || nGreen > 15 || nBlue > 15))
		{
			int over = Math.max(nRed - 15, Math.max(nGreen - 15, nBlue - 15));
			nRed -= over;
			nGreen -= over;
			nBlue -= over;
		}

		return this.setValues(nRed, nGreen, nBlue);
	}

	public boolean subtract(int red, int green, int blue)
	{
		return this.setValues(vRed - red, vGreen - green, vBlue - blue);
	}

	public boolean add(String colorName)
	{
		byte[] values = RGB16Helper.getAdjustValuesFrom(colorName);
		return this.add(values[0], values[1], values[2]);
	}

	public boolean subtract(String colorName)
	{
		byte[] values = RGB16Helper.getAdjustValuesFrom(colorName);
		return this.subtract(values[0], values[1], values[2]);
	}

	public boolean blend(String colorName)
	{
		return RGB16Helper.blend(this, colorName);
	}

	public byte[] getValues()
	{
		return new byte[] {vRed, vGreen, vBlue};
	}

	public short getIndex()
	{
		// For example, 10,3,2 packs to 2560+48+2 = 2610; channels in 0-15 give indices from 0 to
		// 4095.
		return (short)((vRed * 256) + (vGreen * 16) + vBlue);
	}

	public int getColor()
	{
		// Multiplying by 17 maps 15 to 255, so a channel of 10 becomes 0xAA.
		return 0xFF000000 + ((vRed * 17) << 16) + ((vGreen * 17) << 8) + (vBlue * 17);
	}

	public byte getSimpleColor()
	{
		return RGB16Helper.getSimpleColor(this.getIndex());
	}

	public DyeColor getDyeColor()
	{
		return DyeColor.func_196056_a(this.getSimpleColor());
	}

	public String getTooltip()
	{
		// Joins the digits with no separator: 10,3,2 gives "1032".
		return "" + vRed + "" + vGreen + "" + vBlue;
	}

	@Override
	public String toString()
	{
		return "" + vRed + "" + vGreen + "" + vBlue;
	}
}
