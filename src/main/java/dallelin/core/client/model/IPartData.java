/*
 * Describes one model part for AbstractModelCacheBuilder. It gives the name the part is matched by
 * (ignoring case), its model location, its default texture key, the rotations to bake and whether
 * UVs are locked.
 */
package dallelin.core.client.model;

import net.minecraft.client.renderer.model.ModelRotation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public interface IPartData
{
	public static final ModelRotation[] NONE = { ModelRotation.X0_Y0 };
	public static final ModelRotation[] HORIZONTALS = { ModelRotation.X0_Y0, ModelRotation.X0_Y90, ModelRotation.X0_Y180, ModelRotation.X0_Y270 };

	public String getName();

	public ResourceLocation getLocation();

	public String getDefaultTexture();

	public default ModelRotation[] getRotations()
	{
		return HORIZONTALS;
	}

	public default boolean isUvLocked()
	{
		return false;
	}
}
