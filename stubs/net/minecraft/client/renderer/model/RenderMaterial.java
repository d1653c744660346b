// Stand-in for Minecraft's RenderMaterial: an atlas location and a texture location.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class RenderMaterial
{
	public final ResourceLocation atlas;
	public final ResourceLocation texture;

	public RenderMaterial(ResourceLocation atlas, ResourceLocation texture)
	{
		this.atlas = atlas;
		this.texture = texture;
	}
}
