// Stand-in for Minecraft's Screen: only the static shift check, read from a flag the host or a test sets.
package net.minecraft.client.gui.screen;

public class Screen
{
	public static boolean shiftDown;

	public static boolean func_231173_s_()
	{
		return shiftDown;
	}
}
