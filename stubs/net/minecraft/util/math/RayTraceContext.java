// Stand-in for Minecraft's RayTraceContext: start, end and modes of a world block trace.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext
{
	private final Vector3d start;
	private final Vector3d end;
	public final BlockMode blockMode;
	public final FluidMode fluidMode;
	public final Entity entity;

	public RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity)
	{
		this.start = start;
		this.end = end;
		this.blockMode = blockMode;
		this.fluidMode = fluidMode;
		// Keeps the raw entity, where Minecraft wraps it in a selection context instead.
		this.entity = entity;
	}

	public Vector3d func_222253_a()
	{
		return this.start;
	}

	public Vector3d func_222250_b()
	{
		return this.end;
	}

	public static enum BlockMode
	{
		COLLIDER,
		OUTLINE
	}

	public static enum FluidMode
	{
		NONE,
		ANY
	}
}
