/*
 * Drives AbstractModelCacheBuilder against a ModelBakery that counts its bakes. It checks that a
 * part is baked with the rotation for a facing, that texture keys and the particle are filled in,
 * that results are cached, and that a missing model is reported once. A second test checks that
 * CompositeBakedModel joins the quads of the models its block-state handler returns.
 */
package dallelin.core.client.model;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.util.Either;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.*;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.model.data.IModelData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.junit.jupiter.api.Test;

class ModelCacheBuilderTest
{
	/**
	 * Builds a part whose model location is test:block/<name> and whose default texture is stone;
	 * only frame has a model in the bakery, so gone stays missing.
	 */
	static IPartData part(String name)
	{
		return new IPartData()
		{
			public String getName()
			{
				return name;
			}

			public ResourceLocation getLocation()
			{
				return new ResourceLocation("test:block/" + name);
			}

			public String getDefaultTexture()
			{
				return "minecraft:block/stone";
			}
		};
	}

	@Test
	void bakesPerRotationWithTexturesAndCaches()
	{
		List<Object> errors = new ArrayList<>();
		// Logger proxy that records the first argument of every error call and returns null for
		// any other method.
		Logger log = (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class<?>[] { Logger.class }, (p, m, a) ->
		{
			if (m.getName().equals("error"))
				errors.add(a[0]);
			return null;
		});
		AbstractModelCacheBuilder builder = new AbstractModelCacheBuilder(log)
		{
			@Override
			protected ImmutableMap<String, String> setTextures(IPartData part, String textureKey, String particle)
			{
				// Maps side to the requested texture and particle to the given one; top in the
				// frame model refers to side, so it follows the same texture.
				return ImmutableMap.of("side", textureKey, "particle", particle);
			}
		};
		ModelBakery bakery = new ModelBakery();
		bakery.models.put(new ResourceLocation("test:block/frame"), new BlockModel(null, new ArrayList<>(), ImmutableMap.of("side", Either.left(new RenderMaterial(PlayerContainer.field_226615_c_, new ResourceLocation("minecraft:block/glass"))), "top", Either.right("side")), true, null, ItemCameraTransforms.field_178357_a, new ArrayList<>()));
		builder.preBakeSetup(bakery, m -> new TextureAtlasSprite(m.texture));
		List<IPartData> parts = Arrays.asList(part("frame"), part("gone"));

		// One call bakes 8 models; since the Frame call below adds exactly 4, each new cache key
		// costs four bakes here.
		ModelBakery.Baked baked = (ModelBakery.Baked) builder.get("frame", "minecraft:block/oak_planks", Direction.EAST, "minecraft:block/dirt", parts);
		assertEquals(8, bakery.bakes);
		// EAST is baked with the Y90 rotation.
		assertSame(ModelRotation.X0_Y90, baked.transform);
		assertEquals("minecraft:block/oak_planks", baked.sprites.get("top").func_195668_m().toString());
		assertEquals("minecraft:block/dirt", baked.func_177554_e().func_195668_m().toString());
		// A different particle still returns the same instance and bakes nothing, so the particle
		// is not part of the cache key.
		assertSame(baked, builder.get("frame", "minecraft:block/oak_planks", Direction.EAST, "x", parts));
		assertEquals(8, bakery.bakes);
		// UP has no baked model, and the count of 12 after the next call shows that asking for it
		// bakes nothing.
		assertNull(builder.get("frame", "default", Direction.UP, "x", parts));
		// Frame differs from frame only in case, yet the part is found and baked under a new key.
		assertNotNull(builder.get("Frame", "default", Direction.EAST, "x", parts));
		assertEquals(12, bakery.bakes);
		builder.get("Frame", "default", Direction.EAST, "x", parts);
		assertEquals(12, bakery.bakes);

		assertNull(builder.get("gone", "default", Direction.NORTH, "x", parts));
		// The repeated miss logs no second error.
		assertNull(builder.get("gone", "default", Direction.NORTH, "x", parts));
		assertEquals(1, errors.size());
	}

	@Test
	void compositeGathersQuads()
	{
		// Gives the static logger a value before the composite model is used.
		dallelin.core.DalleLinCore.LOGGER = LogManager.getLogger("test");
		BakedQuad a = new BakedQuad();
		IBakedModel one = new SimpleBakedModel()
		{
			@Override
			public List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand)
			{
				return new ArrayList<>(Arrays.asList(a));
			}
		};
		CompositeBakedModel composite = new CompositeBakedModel()
		{
			@Override
			protected List<IBakedModel> handleBlockState(BlockState state, Direction side, Random rand, IModelData extraData)
			{
				return Arrays.asList(one, one);
			}

			@Override
			protected IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, LivingEntity entity)
			{
				return one;
			}
		};
		// The handler returns the same model twice, so its one quad appears twice.
		assertEquals(Arrays.asList(a, a), composite.getQuads(null, null, new Random(), null));
		// The three-argument quad method on the composite returns nothing; here quads come only
		// through getQuads with model data.
		assertTrue(composite.func_200117_a(null, null, new Random()).isEmpty());
		// The override list hands item lookups to handleItemState.
		assertSame(one, composite.func_188617_f().func_239290_a_(composite, null, null, null));
	}
}
