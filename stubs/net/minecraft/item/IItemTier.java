// Stand-in for Minecraft's IItemTier: a tool tier's harvest level, as far as this mod uses it.
package net.minecraft.item;

public interface IItemTier
{
	int func_200925_d();
}
