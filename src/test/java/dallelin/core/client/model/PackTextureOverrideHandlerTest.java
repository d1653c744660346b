/*
 * Checks that item textures can be remapped by resource packs. After a client boot, an item listed
 * in the pack's texture_remap.json gets the remapped texture from the builder, and an unlisted
 * item has none. A reload that reads several pack files keeps the mapping from the valid one, even
 * when empty or malformed files come first.
 */
package dallelin.core.client.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.common.collect.ImmutableMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Loader;

// Reads src/test/resources/assets/dallelin/texture_remap.json.
public class PackTextureOverrideHandlerTest
{
	private static final Item REMAPPED = new Item(new Item.Properties());

	/**
	 * Registers the item as te:remapped, the name the remap files use, once when the class loads.
	 */
	static
	{
		ForgeRegistries.ITEMS.register(REMAPPED.setRegistryName("te", "remapped"));
	}

	@TempDir
	File dir;

	@Test
	public void remapFromResourcePack()
	{
		Loader.boot(Dist.CLIENT, this.dir);
		AbstractModelCacheBuilder builder = new AbstractModelCacheBuilder(LogManager.getLogger())
		{
			@Override
			protected ImmutableMap<String, String> setTextures(IPartData part, String textureKey, String particle)
			{
				return null;
			}
		};
		// The builder's texture lookup gives the pack's mapping for the item.
		assertEquals("te:item/new", builder.getTexture(new ItemStack(REMAPPED)));
		assertFalse(PackTextureOverrideHandler.contains(new ItemStack(Items.field_151056_x)));

		// An empty and a malformed pack file come before a valid one.
		IResourceManager packs = Minecraft.func_71410_x().resourceManager;
		// The manager is swapped for one that returns the same three resources for any location.
		Minecraft.func_71410_x().resourceManager = rl -> Stream.of("", "{", "{\"te:remapped\":\"te:item/late\"}").map(json -> new IResource()
		{
			@Override
			public InputStream func_199027_b()
			{
				return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
			}

			@Override
			public String func_199026_d()
			{
				return "pack";
			}
		}).collect(Collectors.toList());
		// Runs the handler's reload against the swapped resources.
		new PackTextureOverrideHandler().func_195410_a(null);
		// Restores the booted manager so later code reads the real packs; the handler keeps what
		// it has already loaded.
		Minecraft.func_71410_x().resourceManager = packs;
		assertEquals("te:item/late", PackTextureOverrideHandler.get(new ItemStack(REMAPPED)).toString());
	}
}
