// Stand-in for Forge's FMLEnvironment: the dist the stand-in loader runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment
{
	public static Dist dist = Dist.DEDICATED_SERVER;
}
