/*
 * Bakes each named part's model once per texture key and rotation, and keeps the results for
 * reuse. After preBakeSetup supplies the bakery and sprite getter, get looks in a table keyed by
 * part and texture key. On a miss, buildCache finds the part's IPartData, retextures a BlockModel
 * through the subclass's setTextures, and has getMap bake one model per rotation. A part whose
 * model cannot be loaded is remembered, and get returns null for it until clearCache. Item sprites
 * are also resolved here, with pack remaps checked first.
 */
package dallelin.core.client.model;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.model.BlockModel;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IModelTransform;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.model.ModelRotation;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.texture.MissingTextureSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.logging.log4j.Logger;

@OnlyIn(value = Dist.CLIENT)
public abstract class AbstractModelCacheBuilder
{
	private final Logger LOGGER;
	/**
	 * Rows are part names and columns are texture keys. Each cell maps a rotation to its baked
	 * model, and the "default" column holds the bake with the part's own default texture.
	 */
	private final Table<String, String, EnumMap<ModelRotation, IBakedModel>> PART_CACHE = HashBasedTable.create();
	/**
	 * Parts whose model could not be loaded; get returns null for them without retrying.
	 */
	private final List<String> PART_ERROR = new ArrayList<>();
	/**
	 * Null until preBakeSetup is called; while it is null, buildCache treats every part as
	 * missing.
	 */
	protected ModelBakery BAKERY;
	protected Function<RenderMaterial, TextureAtlasSprite> SPRITE_GETTER;
	protected ItemModelMesher MESHER;
	private static IUnbakedModel MISSING_MODEL;

	public final Map<String, IBakedModel> ITEM_CACHE = new HashMap<>();

	public AbstractModelCacheBuilder(Logger logger)
	{
		this.LOGGER = logger;
	}

	public void preBakeSetup(ModelBakery modelBakeryIn, Function<RenderMaterial, TextureAtlasSprite> sprite)
	{
		this.BAKERY = modelBakeryIn;
		this.SPRITE_GETTER = sprite;
	}

	/**
	 * Because PART_ERROR is emptied as well, parts that failed before are tried again on their
	 * next get.
	 */
	protected void clearCache()
	{
		PART_CACHE.clear();
		ITEM_CACHE.clear();
		PART_ERROR.clear();
	}

	protected IBakedModel get(final String part, final String textureKey, final Direction dir, final String particle, final List<IPartData> models)
	{
		return this.get(part, textureKey, toRotation(dir), particle, models);
	}

	/**
	 * NORTH is the unrotated pose. EAST, SOUTH and WEST turn 90, 180 and 270 degrees about Y,
	 * while UP and DOWN tilt 90 and 270 degrees about X. A null direction also gives X0_Y0.
	 */
	public static ModelRotation toRotation(Direction dir)
	{
		if (dir != null)
			switch (dir)
			{
			case NORTH:
				return ModelRotation.X0_Y0;
			case EAST:
				return ModelRotation.X0_Y90;
			case SOUTH:
				return ModelRotation.X0_Y180;
			case WEST:
				return ModelRotation.X0_Y270;
			case UP:
				return ModelRotation.X90_Y0;
			case DOWN:
				return ModelRotation.X270_Y0;
			default:
				break;
			}

		return ModelRotation.X0_Y0;
	}

	/**
	 * Returns null when the part has failed, has no matching IPartData, or was not baked for the
	 * requested rotation. For example, a part using IPartData.NONE asked for X0_Y90 finds no entry
	 * in its map.
	 */
	protected IBakedModel get(final String part, final String textureKey, final ModelRotation rotation, final String particle, final List<IPartData> models)
	{
		if (PART_ERROR.contains(part)) return null;

		// buildCache may store nothing, for example when no IPartData has the name. The lookup
		// below can then still miss, and the scan is repeated on the next call.
		if (!PART_CACHE.contains(part, textureKey)) this.buildCache(part, textureKey, particle, models);

		Map<ModelRotation, IBakedModel> map = PART_CACHE.get(part, textureKey);
		if (map == null) map = PART_CACHE.get(part, "default");

		return map == null ? null : map.get(rotation == null ? ModelRotation.X0_Y0 : rotation);
	}

	protected void buildCache(final String part, final String textureKey, final String particle, final List<IPartData> models)
	{
		IPartData source = null;
		for (IPartData data : models)
		{
			// The part name is matched without regard to case. The cache row uses the name the
			// caller asked for, so get finds it again.
			if (data.getName().equalsIgnoreCase(part))
			{
				source = data;
				break;
			}
		}

		if (source == null) return; // Sorry, nothing to do here.

		// Get the model or the missing model, if both are the missing model we put up the error.
		IUnbakedModel model = null;
		if (BAKERY != null)
		{
			model = this.getModelOrMissing(source.getLocation());
			// When the first lookup yields the bakery's missing model and the part has not failed
			// yet, the location is looked up once more before giving up.
			if (model.equals(BAKERY.func_209597_a(ModelBakery.field_177604_a)) && !PART_ERROR.contains(part))
				model = this.getModelOrMissing(source.getLocation());
			// A missing-model result becomes null, so it takes the same error path as an absent
			// bakery.
			if (model.equals(BAKERY.func_209597_a(ModelBakery.field_177604_a))) model = null;
		}

		if (model == null)
		{
			if (!PART_ERROR.contains(part))
			{
				LOGGER.error("Unable to retrieve model form the ModelLoaderRegistry, this part may not render correctly: " + part);
				PART_ERROR.add(part);
			}
			return;
		}

		// Cache the default model
		if (!PART_CACHE.contains(part, "default"))
		{
			// The default bake, textured with the part's own default texture, is stored on the
			// part's first successful build whichever key was asked for. This gives get its
			// fallback.
			if (model instanceof BlockModel)
				PART_CACHE.put(part, "default", this.getMap(source, RetexturedBlockModel.from((BlockModel) model).retexture(this.setTextures(source, source.getDefaultTexture(), particle)), source.getLocation()));
			else // Not a BlockModel, so it is baked without retexturing
				PART_CACHE.put(part, "default", this.getMap(source, model, source.getLocation()));
		}

		// Cache the new model
		if (!textureKey.equals("default"))
		{
			// A key of "default" is already covered above. For other keys, a non-BlockModel is
			// baked again unchanged, so its row matches the default one.
			if (model instanceof BlockModel)
				PART_CACHE.put(part, textureKey, this.getMap(source, RetexturedBlockModel.from((BlockModel) model).retexture(this.setTextures(source, textureKey, particle)), source.getLocation()));
			else // Not a BlockModel, so it is baked without retexturing
				PART_CACHE.put(part, textureKey, this.getMap(source, model, source.getLocation()));
		}
	}

	/**
	 * Any exception from the bakery is swallowed and answered with the missing model. A
	 * RuntimeException escapes only if the missing model itself cannot be loaded.
	 */
	protected IUnbakedModel getModelOrMissing(final ResourceLocation location)
	{
		try
		{
			return BAKERY.func_209597_a(location);
		}
		catch (Exception e)
		{
			if (MISSING_MODEL == null)
			{
				try
				{
					MISSING_MODEL = BAKERY.func_209597_a(ModelBakery.field_177604_a);
				}
				catch (Exception e2)
				{
					throw new RuntimeException("Missing the missing model, this should never happen");
				}
			}

			return MISSING_MODEL;
		}
	}

	public String getTexture(ItemStack stack)
	{
		return this.getTextureSprite(stack).func_195668_m().toString();
	}

	/**
	 * A pack remap for the stack's item wins. Otherwise the sprite comes from the item's baked
	 * model, and any failure there falls back to the missing-texture sprite of the atlas named by
	 * PlayerContainer.field_226615_c_.
	 */
	public TextureAtlasSprite getTextureSprite(ItemStack stack)
	{
		if (PackTextureOverrideHandler.contains(stack)) return this.getTextureSprite(PackTextureOverrideHandler.get(stack));

		try
		{
			if (MESHER == null) MESHER = Minecraft.func_71410_x().func_175599_af().func_175037_a();
			IBakedModel model = MESHER.func_178089_a(stack);
			return model.func_177554_e();
		}
		catch (Exception ignore) {}

		return Minecraft.func_71410_x().func_228015_a_(PlayerContainer.field_226615_c_).apply(MissingTextureSprite.func_195675_b());
	}

	public TextureAtlasSprite getTextureSprite(ResourceLocation resourceLocation)
	{
		try
		{
			return Minecraft.func_71410_x().func_228015_a_(PlayerContainer.field_226615_c_).apply(resourceLocation);
		}
		catch (Exception ignore) {}

		return Minecraft.func_71410_x().func_228015_a_(PlayerContainer.field_226615_c_).apply(MissingTextureSprite.func_195675_b());
	}

	protected abstract ImmutableMap<String, String> setTextures(IPartData part, String textureKey, String particle);

	/**
	 * Bakes the model once per rotation listed by the part, so the map holds only those keys.
	 */
	protected EnumMap<ModelRotation, IBakedModel> getMap(IPartData data, IUnbakedModel model, ResourceLocation bakeLocation)
	{
		EnumMap<ModelRotation, IBakedModel> map = new EnumMap<>(ModelRotation.class);
		if (data.isUvLocked())
		{
			for (ModelRotation r : data.getRotations())
			{
				if (!UVLOCKED.containsKey(r)) UVLOCKED.put(r, new UVLocked(r));
				map.put(r, model.func_225613_a_(BAKERY, SPRITE_GETTER, UVLOCKED.get(r), bakeLocation));
			}
		}
		else
		{
			for (ModelRotation r : data.getRotations())
				map.put(r, model.func_225613_a_(BAKERY, SPRITE_GETTER, r, bakeLocation));
		}
		return map;
	}

	EnumMap<ModelRotation, UVLocked> UVLOCKED = new EnumMap<>(ModelRotation.class);

	/**
	 * Keeps the rotation's matrix but answers true from func_188049_c. That is what sets the
	 * uv-locked bakes in getMap apart from the plain rotation.
	 */
	private static class UVLocked implements IModelTransform
	{
		private final ModelRotation rotation;

		private UVLocked(ModelRotation rotation)
		{
			this.rotation = rotation;
		}

		@Override
		public boolean func_188049_c()
		{
			return true;
		}

		@Override
		public TransformationMatrix func_225615_b_()
		{
			return rotation.func_225615_b_();
		}
	}
}
