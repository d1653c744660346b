// Stand-in for Minecraft's TileEntityType: the kind of a tile entity, which this mod only passes on.
package net.minecraft.tileentity;

public class TileEntityType<T extends TileEntity>
{
}
