// Stand-in for Minecraft's SoundCategory: the sound channels entities play on.
package net.minecraft.util;

/**
 * Minecraft has more categories than these two.
 */
public enum SoundCategory
{
	NEUTRAL,
	PLAYERS
}
