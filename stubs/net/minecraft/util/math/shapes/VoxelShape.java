// Stand-in for Minecraft's VoxelShape: a set of block-local boxes that a segment can be traced against.
package net.minecraft.util.math.shapes;

import java.util.List;

import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

public class VoxelShape
{
	private final List<AxisAlignedBB> boxes;

	VoxelShape(List<AxisAlignedBB> boxes)
	{
		this.boxes = boxes;
	}

	public boolean func_197766_b()
	{
		return this.boxes.isEmpty();
	}

	public BlockRayTraceResult func_212433_a(Vector3d start, Vector3d end, BlockPos pos)
	{
		if (func_197766_b()) return null;
		double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
		if (dx * dx + dy * dy + dz * dz < 1.0E-7D) return null;
		// A start just inside one of the boxes is a hit from inside, on the face the ray points away from.
		Vector3d probe = start.func_72441_c(dx * 0.001D, dy * 0.001D, dz * 0.001D);
		for (AxisAlignedBB box : this.boxes)
		{
			double x = probe.field_72450_a - pos.func_177958_n(), y = probe.field_72448_b - pos.func_177956_o(), z = probe.field_72449_c - pos.func_177952_p();
			if (x >= box.field_72340_a && x < box.field_72336_d && y >= box.field_72338_b && y < box.field_72337_e && z >= box.field_72339_c && z < box.field_72334_f)
			{
				double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
				Direction facing = ax >= ay && ax >= az ? (dx > 0 ? Direction.EAST : Direction.WEST) : (ay >= az ? (dy > 0 ? Direction.UP : Direction.DOWN) : (dz > 0 ? Direction.SOUTH : Direction.NORTH));
				return new BlockRayTraceResult(probe, facing.func_176734_d(), pos, true);
			}
		}
		return AxisAlignedBB.func_197741_a(this.boxes, start, end, pos);
	}
}
