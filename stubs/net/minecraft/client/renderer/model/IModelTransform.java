// Stand-in for Minecraft's IModelTransform: a rotation and its UV lock.
package net.minecraft.client.renderer.model;

import net.minecraft.util.math.vector.TransformationMatrix;

public interface IModelTransform
{
	TransformationMatrix func_225615_b_();

	boolean func_188049_c();
}
