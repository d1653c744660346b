// Stand-in for Minecraft's RayTraceResult: the hit point of a trace and Forge's subHit.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult
{
	protected final Vector3d field_216352_a;
	public int subHit = -1;

	protected RayTraceResult(Vector3d hitVec)
	{
		this.field_216352_a = hitVec;
	}

	public Vector3d func_216347_e()
	{
		return this.field_216352_a;
	}
}
