// Stand-in for Minecraft's IBlockDisplayReader: a block reader that tells light levels (block light from the state, full sky light).
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IBlockDisplayReader extends IBlockReader
{
	default int func_226658_a_(LightType type, BlockPos pos)
	{
		return type == LightType.SKY ? 15 : func_180495_p(pos).func_185906_d();
	}
}
