// Stand-in for Minecraft's MaterialColor: the map colour constant this mod names.
package net.minecraft.block.material;

public class MaterialColor
{
	public static final MaterialColor field_151667_k = new MaterialColor();
}
