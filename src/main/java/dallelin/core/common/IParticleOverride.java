package dallelin.core.common;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Lets a block replace the particles made when an entity runs across it.
 */
public interface IParticleOverride
{
	/**
	 * Can be implemented to override the default running particles.
	 * @param world The world in which the block resides.
	 * @param pos The coordinates of the block.
	 * @param state The {@link BlockState} of the block.
	 * @param entity The entity that steps on the block.
	 * @return {@code true} if you have overridden the default particles. Be sure to apply the particles manually if returning true.
	 */
	public boolean overrideRunningEffects(World world, BlockPos pos, BlockState state, Entity entity);
}
