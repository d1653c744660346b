// Stand-in for Minecraft's BlockRayTraceResult: block, face and hit point of a trace (or a miss).
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult
{
	private final Direction face;
	private final BlockPos pos;
	private final boolean inside;

	public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside)
	{
		super(hitVec);
		this.face = face;
		this.pos = pos;
		this.inside = inside;
	}

	/**
	 * Minecraft marks this result as a miss; this stub does not.
	 */
	public static BlockRayTraceResult func_216348_a(Vector3d hitVec, Direction face, BlockPos pos)
	{
		return new BlockRayTraceResult(hitVec, face, pos, false);
	}

	public BlockPos func_216350_a()
	{
		return this.pos;
	}

	public Direction func_216354_b()
	{
		return this.face;
	}
}
