// Stand-in for Minecraft's IWorldReader: a world view the mod's beacon hook reads blocks from.
package net.minecraft.world;

public interface IWorldReader extends IBlockDisplayReader
{
}
