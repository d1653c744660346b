package dallelin.core.client.model;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.model.BlockModel;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IModelTransform;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * An unbaked block model whose textures are replaced. It bakes as a child of the source model, so
 * everything but the replaced texture names comes from the source.
 */
@OnlyIn(value = Dist.CLIENT)
public class RetexturedBlockModel implements IUnbakedModel
{
	private final BlockModel source;
	private final ImmutableMap<String, String> textures;

	private RetexturedBlockModel(BlockModel source, ImmutableMap<String, String> textures)
	{
		this.source = source;
		this.textures = textures;
	}

	public static RetexturedBlockModel from(BlockModel source)
	{
		return new RetexturedBlockModel(source, ImmutableMap.of());
	}

	/**
	 * Returns a new model with the given texture names replaced; names given again later win.
	 */
	public RetexturedBlockModel retexture(ImmutableMap<String, String> textures)
	{
		Map<String, String> map = new HashMap<>(this.textures);
		map.putAll(textures);
		return new RetexturedBlockModel(this.source, ImmutableMap.copyOf(map));
	}

	@Override
	public IBakedModel func_225613_a_(ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform transform, ResourceLocation location)
	{
		return new BlockModel(this.source, this.textures).func_225613_a_(bakery, spriteGetter, transform, location);
	}
}
