// Stand-in for Minecraft's ItemGroup: the creative tab this mod names.
package net.minecraft.item;

public class ItemGroup
{
	public static final ItemGroup field_78040_i = new ItemGroup();
}
