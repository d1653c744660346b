// Stand-in for Minecraft's IUnbakedModel: something the bakery can bake.
package net.minecraft.client.renderer.model;

import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

public interface IUnbakedModel
{
	IBakedModel func_225613_a_(ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform transform, ResourceLocation location);
}
