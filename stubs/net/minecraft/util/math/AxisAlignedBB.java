// Stand-in for Minecraft's AxisAlignedBB: a box with grow, intersect and segment clipping.
package net.minecraft.util.math;

import java.util.Optional;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB
{
	public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB func_186662_g(double value)
	{
		return new AxisAlignedBB(field_72340_a - value, field_72338_b - value, field_72339_c - value, field_72336_d + value, field_72337_e + value, field_72334_f + value);
	}

	public boolean func_72326_a(AxisAlignedBB other)
	{
		return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a && field_72338_b < other.field_72337_e && field_72337_e > other.field_72338_b && field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
	}

	public Optional<Vector3d> func_216365_b(Vector3d from, Vector3d to)
	{
		double[] t = {1.0D};
		return clip(from, to, t) == null ? Optional.empty() : Optional.of(at(from, to, t[0]));
	}

	public static BlockRayTraceResult func_197741_a(Iterable<AxisAlignedBB> boxes, Vector3d from, Vector3d to, BlockPos pos)
	{
		double[] t = {1.0D};
		Direction face = null;
		for (AxisAlignedBB box : boxes)
		{
			AxisAlignedBB moved = new AxisAlignedBB(box.field_72340_a + pos.func_177958_n(), box.field_72338_b + pos.func_177956_o(), box.field_72339_c + pos.func_177952_p(), box.field_72336_d + pos.func_177958_n(), box.field_72337_e + pos.func_177956_o(), box.field_72334_f + pos.func_177952_p());
			Direction hit = moved.clip(from, to, t);
			if (hit != null) face = hit;
		}
		return face == null ? null : new BlockRayTraceResult(at(from, to, t[0]), face, pos, false);
	}

	private static Vector3d at(Vector3d from, Vector3d to, double t)
	{
		return new Vector3d(from.field_72450_a + (to.field_72450_a - from.field_72450_a) * t, from.field_72448_b + (to.field_72448_b - from.field_72448_b) * t, from.field_72449_c + (to.field_72449_c - from.field_72449_c) * t);
	}

	// Slab test: the face where the segment enters this box before fraction t[0] (t[0] then updated), or null.
	private Direction clip(Vector3d from, Vector3d to, double[] t)
	{
		double[] min = {field_72340_a, field_72338_b, field_72339_c};
		double[] max = {field_72336_d, field_72337_e, field_72334_f};
		double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
		double[] delta = {to.field_72450_a - start[0], to.field_72448_b - start[1], to.field_72449_c - start[2]};
		Direction[] lowFaces = {Direction.WEST, Direction.DOWN, Direction.NORTH};
		Direction face = null;
		for (int axis = 0; axis < 3; axis++)
		{
			if (Math.abs(delta[axis]) < 1.0E-7D) continue;
			double fraction = ((delta[axis] > 0 ? min[axis] : max[axis]) - start[axis]) / delta[axis];
			// A fraction of exactly 0, a segment starting on the face, counts as a hit here;
			// Minecraft's clip needs the fraction above 0.
			if (fraction < 0 || fraction >= t[0]) continue;
			boolean inside = true;
			for (int other = 0; other < 3; other++)
			{
				double value = start[other] + delta[other] * fraction;
				if (other != axis && (value < min[other] - 1.0E-7D || value > max[other] + 1.0E-7D)) inside = false;
			}
			if (inside)
			{
				t[0] = fraction;
				face = delta[axis] > 0 ? lowFaces[axis] : lowFaces[axis].func_176734_d();
			}
		}
		return face;
	}
}
