/*
 * Tile access to a stored RGB16 colour, given the acting player.
 */
package dallelin.core.common.rgb16;

import net.minecraft.entity.player.PlayerEntity;

public interface IRGB16_Tile
{
	RGB16 getRGB16(PlayerEntity player);
	boolean setRGB16(short rgbIndex, PlayerEntity player);
}
