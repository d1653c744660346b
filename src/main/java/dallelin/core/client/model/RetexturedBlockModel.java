/*
 * Builds an unbaked block model that keeps a source BlockModel's shape but swaps some texture
 * names. The constructor wraps a fresh BlockModel that holds only the new texture map and has the
 * source as its parent. The three IUnbakedModel methods all forward to that child, so texture
 * collection and baking walk its parent chain. Start with from, then derive copies with retexture.
 */
package dallelin.core.client.model;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.renderer.model.BlockModel;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IModelTransform;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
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
	/**
	 * The unchanged model that every retexture starts from.
	 */
	private final BlockModel source;
	private final BlockModel model;

	private RetexturedBlockModel(BlockModel source, ImmutableMap<String, String> textures)
	{
		this.source = source;
		Map<String, Either<RenderMaterial, String>> map = new HashMap<>();
		// A value starting with # becomes a reference to another texture name; any other value
		// becomes a material in the PlayerContainer atlas. For example, {side: #all, all:
		// minecraft:block/stone} makes side follow all, and all point at stone.
		textures.forEach((name, value) -> map.put(name, value.startsWith("#") ? Either.right(value.substring(1)) : Either.left(new RenderMaterial(PlayerContainer.field_226615_c_, new ResourceLocation(value)))));
		this.model = new BlockModel(null, ImmutableList.of(), map, true, null, ItemCameraTransforms.field_178357_a, ImmutableList.of());
		// The parent is set as an object while the parent location passed above is null, so any
		// name missing from the map is resolved through the source.
		this.model.field_178315_d = source;
	}

	public static RetexturedBlockModel from(BlockModel source)
	{
		return new RetexturedBlockModel(source, ImmutableMap.of());
	}

	/**
	 * Returns a new model with the given texture names replaced.
	 */
	public RetexturedBlockModel retexture(ImmutableMap<String, String> textures)
	{
		// Built from source rather than from this model, so maps never stack:
		// retexture(a).retexture(b) keeps only b.
		return new RetexturedBlockModel(this.source, textures);
	}

	@Override
	public Collection<ResourceLocation> func_187965_e()
	{
		return this.model.func_187965_e();
	}

	@Override
	public Collection<RenderMaterial> func_225614_a_(Function<ResourceLocation, IUnbakedModel> modelGetter, Set<Pair<String, String>> missingTextureErrors)
	{
		return this.model.func_225614_a_(modelGetter, missingTextureErrors);
	}

	@Override
	public IBakedModel func_225613_a_(ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform transform, ResourceLocation location)
	{
		return this.model.func_225613_a_(bakery, spriteGetter, transform, location);
	}
}
