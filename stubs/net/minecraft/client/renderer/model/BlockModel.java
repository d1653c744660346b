// Stand-in for Minecraft's BlockModel: a parent and texture names mapped to locations or "#name" references; baking
// resolves every texture name through the parents into sprites, counted by the stand-in bakery.
package net.minecraft.client.renderer.model;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.texture.MissingTextureSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.ResourceLocation;

public class BlockModel implements IUnbakedModel
{
	public final BlockModel parent;
	public final Map<String, String> textures;

	public BlockModel(BlockModel parent, Map<String, String> textures)
	{
		this.parent = parent;
		this.textures = textures;
	}

	private String lookup(String name)
	{
		for (BlockModel model = this; model != null; model = model.parent)
			if (model.textures.containsKey(name))
				return model.textures.get(name);
		return null;
	}

	@Override
	public IBakedModel func_225613_a_(ModelBakery bakery, Function<RenderMaterial, TextureAtlasSprite> spriteGetter, IModelTransform transform, ResourceLocation location)
	{
		bakery.bakes++;
		Map<String, TextureAtlasSprite> sprites = new HashMap<>();
		for (BlockModel model = this; model != null; model = model.parent)
			for (String name : model.textures.keySet())
			{
				String value = lookup(name);
				for (int depth = 0; value != null && value.startsWith("#") && depth < 16; depth++)
					value = lookup(value.substring(1));
				ResourceLocation texture = value == null || value.startsWith("#") ? MissingTextureSprite.func_195675_b() : new ResourceLocation(value);
				sprites.putIfAbsent(name, spriteGetter.apply(new RenderMaterial(PlayerContainer.field_226615_c_, texture)));
			}
		return new ModelBakery.Baked(sprites, transform, location);
	}
}
