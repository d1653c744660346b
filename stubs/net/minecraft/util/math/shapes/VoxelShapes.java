// Stand-in for Minecraft's VoxelShapes: the empty shape, the full cube and single-box shapes.
package net.minecraft.util.math.shapes;

import java.util.Collections;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes
{
	private static final VoxelShape EMPTY = new VoxelShape(Collections.<AxisAlignedBB>emptyList());
	private static final VoxelShape FULL_CUBE = func_197881_a(new AxisAlignedBB(0, 0, 0, 1, 1, 1));

	public static VoxelShape func_197880_a()
	{
		return EMPTY;
	}

	public static VoxelShape func_197868_b()
	{
		return FULL_CUBE;
	}

	public static VoxelShape func_197881_a(AxisAlignedBB box)
	{
		return new VoxelShape(Collections.singletonList(box));
	}
}
