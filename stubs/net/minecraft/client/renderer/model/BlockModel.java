// Stand-in for Minecraft's BlockModel: a parent and texture names mapped to materials or references to other names;
// baking resolves every texture name through the parents into sprites, counted by the stand-in bakery.
package net.minecraft.client.renderer.model;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.client.renderer.texture.MissingTextureSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.ResourceLocation;

public class BlockModel implements IUnbakedModel
{
	public BlockModel field_178315_d;
	private final ResourceLocation parentLocation;
	private final Map<String, Either<RenderMaterial, String>> textures;

	/**
	 * Elements, ambient occlusion, GUI light, camera transforms and overrides are dropped here, so
	 * baking yields no quads, unlike Minecraft's block model.
	 */
	public BlockModel(ResourceLocation parentLocation, List<BlockPart> elements, Map<String, Either<RenderMaterial, String>> textures, boolean ambientOcclusion, BlockModel.GuiLight guiLight, ItemCameraTransforms cameraTransforms, List<ItemOverride> overrides)
	{
		this.parentLocation = parentLocation;
		this.textures = textures;
	}

	private RenderMaterial resolve(String name, int depth)
	{
		Either<RenderMaterial, String> value = null;
		for (BlockModel model = this; model != null && value == null; model = model.field_178315_d)
			value = model.textures.get(name);
		if (value == null || depth > 16)
			return new RenderMaterial(PlayerContainer.field_226615_c_, MissingTextureSprite.func_195675_b());
		return value.map(material -> material, reference -> resolve(reference, depth + 1));
	}

	private Map<String, RenderMaterial> materials()
	{
		Map<String, RenderMaterial> materials = new HashMap<>();
		for (BlockModel model = this; model != null; model = model.field_178315_d)
			for (String name : model.textures.keySet())
				materials.putIfAbsent(name, resolve(name, 0));
		return materials;
	}

	@Override
	public Collection<ResourceLocation> func_187965_e()
	{
		return parentLocation == null ? Collections.emptyList() : Collections.singletonList(parentLocation);
	}

	/**
	 * Both arguments are ignored: parents come only from field_178315_d as already linked, and no
	 * missing-texture error is recorded, unlike Minecraft, which resolves parents through the
	 * getter and notes each unresolved texture.
	 */
	@Override
	public Collection<RenderMaterial> func_225614_a_(Function<ResourceLocation, IUnbakedModel> modelGetter, Set<Pair<String, String>> missingTextureErrors)
	{
		return materials().values();
	}

	@Override
	public IBakedModel func_225613_a_(ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform transform, ResourceLocation location)
	{
		bakery.bakes++;
		Map<String, TextureAtlasSprite> sprites = new HashMap<>();
		materials().forEach((name, material) -> sprites.put(name, spriteGetter.apply(material)));
		return new ModelBakery.Baked(sprites, transform, location);
	}

	public enum GuiLight
	{
	}
}
