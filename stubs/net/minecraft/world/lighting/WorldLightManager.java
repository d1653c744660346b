// Stand-in for Minecraft's WorldLightManager: the stand-in worlds keep no light levels, so a block's light check has nothing to recalculate.
package net.minecraft.world.lighting;

import net.minecraft.util.math.BlockPos;

public class WorldLightManager
{
	public void func_215568_a(BlockPos pos)
	{
	}
}
