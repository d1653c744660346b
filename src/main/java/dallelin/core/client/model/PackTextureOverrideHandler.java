/*
 * Loads item-to-texture remaps from every dallelin:texture_remap.json the resource packs provide;
 * AbstractModelCacheBuilder checks contains and get before using an item's own sprite. init
 * registers the single instance as a reload listener and loads at once. Each reload clears the map
 * and reads all files again. Bad files and bad entries are logged and skipped one by one.
 */
package dallelin.core.client.model;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.MissingTextureSprite;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.resources.IReloadableResourceManager;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.resources.IResourceManagerReloadListener;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.DalleLinCore;
import dallelin.core.common.Function;

@OnlyIn(value = Dist.CLIENT)
public class PackTextureOverrideHandler implements IResourceManagerReloadListener
{
	private static final PackTextureOverrideHandler INSTANCE = new PackTextureOverrideHandler();
	public static Gson GSON = new GsonBuilder().create();
	/**
	 * Keyed by Item, so every stack of an item shares one remap, whatever its count or tags.
	 */
	private static final Map<Item, ResourceLocation> OVERRIDES = new HashMap<>();

	public static boolean contains(ItemStack stack)
	{
		return OVERRIDES.containsKey(stack.func_77973_b());
	}

	public static ResourceLocation get(ItemStack stack)
	{
		// A stack without a remap gets the missing-texture location.
		return OVERRIDES.getOrDefault(stack.func_77973_b(), MissingTextureSprite.func_195675_b());
	}

	public static void init()
	{
		IResourceManager resourceManager = Minecraft.func_71410_x().func_195551_G();

		// If the manager cannot reload, the remaps are read only this once.
		if (resourceManager instanceof IReloadableResourceManager) ((IReloadableResourceManager) resourceManager).func_219534_a(INSTANCE);
		INSTANCE.load();
	}

	@Override
	public void func_195410_a(IResourceManager resourceManagerIn)
	{
		// Clearing first drops remaps whose pack entries are gone.
		OVERRIDES.clear();
		this.load();
	}

	private void load()
	{
		final ResourceLocation rl = new ResourceLocation("dallelin:texture_remap.json");
		final List<IResource> list;
		try
		{
			list = Minecraft.func_71410_x().func_195551_G().func_199004_b(rl);
		}
		catch (IOException e)
		{
			// When the lookup throws, nothing is loaded.
			return;
		}

		// Each file is one JSON object that maps an item's registry name to the texture location
		// replacing its sprite.
		Type type = new TypeToken<Map<String, String>>() {}.getType();
		for (IResource res : list)
		{
			Map<String, String> map;
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(res.func_199027_b())))
			{
				map = GSON.fromJson(reader, type);
			}
			catch (Exception e)
			{
				DalleLinCore.LOGGER.error(String.format("Error loading texture_remap.json form %s\n\t%s", res.func_199026_d(), e.getLocalizedMessage()));
				// Only the pack whose file fails to parse is skipped.
				continue;
			}

			// An empty file holds no entries.
			if (map == null) continue;

			// Entries are checked one at a time, so a bad one is logged without losing the rest. A
			// later file's entry for the same item replaces an earlier one.
			map.forEach((oStr, nStr) -> {
				try
				{
					ResourceLocation oRl = new ResourceLocation(oStr);
					ItemStack oStack = Function.findItemStack(1, oRl);
					// An empty stack means no item has that name; throwing here sends it to the
					// log below.
					if (oStack.func_190926_b()) throw new Exception(String.format("No registry entry for [%s] found", oStr));

					ResourceLocation nRl = new ResourceLocation(nStr);

					PackTextureOverrideHandler.OVERRIDES.put(oStack.func_77973_b(), nRl);
				}
				catch (Exception ex)
				{
					DalleLinCore.LOGGER.error(String.format("Ignoring invalid texture_remap entry ['%s':'%s'] form %s\n\t%s", oStr, nStr, res.func_199026_d(), ex.getLocalizedMessage()));
				}
			});
		}
	}
}
