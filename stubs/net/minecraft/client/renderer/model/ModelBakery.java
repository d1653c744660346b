// Stand-in for Minecraft's ModelBakery: unbaked models by location as the host or a test put them in (with the missing
// model), a count of bakes, and the plain baked model a BlockModel bakes into (its sprites, transform and location).
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;

public class ModelBakery
{
	public static final ResourceLocation field_177604_a = new ResourceLocation("builtin/missing");

	public final Map<ResourceLocation, IUnbakedModel> models = new HashMap<>();
	public int bakes;

	public ModelBakery()
	{
		models.put(field_177604_a, new BlockModel(null, new ArrayList<>(), new HashMap<>(), true, null, ItemCameraTransforms.field_178357_a, new ArrayList<>()));
	}

	/**
	 * Only models already put in the map are found, with the missing model otherwise; Minecraft
	 * loads unknown models from resources.
	 */
	public IUnbakedModel func_209597_a(ResourceLocation location)
	{
		IUnbakedModel model = models.get(location);
		return model != null ? model : models.get(field_177604_a);
	}

	/**
	 * Ambient occlusion, 3D in GUI and side lighting are always on, built-in rendering off and
	 * quads empty, unlike Minecraft's baked models, which take these from the model.
	 */
	public static class Baked implements IBakedModel
	{
		public final Map<String, TextureAtlasSprite> sprites;
		public final IModelTransform transform;
		public final ResourceLocation location;

		public Baked(Map<String, TextureAtlasSprite> sprites, IModelTransform transform, ResourceLocation location)
		{
			this.sprites = sprites;
			this.transform = transform;
			this.location = location;
		}

		@Override
		public List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand)
		{
			return new ArrayList<>();
		}

		@Override
		public boolean func_177555_b()
		{
			return true;
		}

		@Override
		public boolean func_177556_c()
		{
			return true;
		}

		@Override
		public boolean func_230044_c_()
		{
			return true;
		}

		@Override
		public boolean func_188618_c()
		{
			return false;
		}

		@Override
		public TextureAtlasSprite func_177554_e()
		{
			return sprites.get("particle");
		}

		@Override
		public ItemOverrideList func_188617_f()
		{
			return new ItemOverrideList();
		}
	}
}
