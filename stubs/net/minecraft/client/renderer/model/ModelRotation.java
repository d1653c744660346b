// Stand-in for Minecraft's ModelRotation: the block rotations this mod names, each with its own opaque matrix and no UV lock.
package net.minecraft.client.renderer.model;

import net.minecraft.util.math.vector.TransformationMatrix;

public enum ModelRotation implements IModelTransform
{
	X0_Y0, X0_Y90, X0_Y180, X0_Y270, X90_Y0, X270_Y0;

	private final TransformationMatrix matrix = new TransformationMatrix();

	@Override
	public TransformationMatrix func_225615_b_()
	{
		return matrix;
	}

	@Override
	public boolean func_188049_c()
	{
		return false;
	}
}
