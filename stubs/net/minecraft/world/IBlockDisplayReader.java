// Stand-in for Minecraft's IBlockDisplayReader: a block reader with a light manager.
package net.minecraft.world;

import net.minecraft.world.lighting.WorldLightManager;

public interface IBlockDisplayReader extends IBlockReader
{
	/**
	 * A new manager each call here; abstract in Minecraft.
	 */
	default WorldLightManager func_225524_e_()
	{
		return new WorldLightManager();
	}
}
