// Stand-in for TheOneProbe's IProbeHitData: the block position the probe looks at.
package mcjty.theoneprobe.api;

import net.minecraft.util.math.BlockPos;

public interface IProbeHitData
{
	BlockPos getPos();
}
