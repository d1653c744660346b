// Stand-in for Minecraft's client singleton: local player, client world, renderers, resource manager and atlas sprites, as far as this mod uses them.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.resources.IResourceManager;
import net.minecraft.resources.SimpleReloadableResourceManager;
import net.minecraft.util.ResourceLocation;

public class Minecraft
{
	public static Minecraft instance;

	public PlayerEntity field_71439_g;
	public ClientWorld field_71441_e;
	public IResourceManager resourceManager = new SimpleReloadableResourceManager();
	private final EntityRendererManager renderManager = new EntityRendererManager();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final Map<ResourceLocation, Map<ResourceLocation, TextureAtlasSprite>> atlases = new HashMap<>();

	/**
	 * Builds the instance on first call, unlike Minecraft, where this only returns the client made
	 * at startup.
	 */
	public static Minecraft func_71410_x()
	{
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	public EntityRendererManager func_175598_ae()
	{
		return renderManager;
	}

	public ItemRenderer func_175599_af()
	{
		return itemRenderer;
	}

	public IResourceManager func_195551_G()
	{
		return resourceManager;
	}

	/**
	 * Any unknown name gets a new sprite, cached per atlas, instead of Minecraft's missing sprite.
	 */
	public Function<ResourceLocation, TextureAtlasSprite> func_228015_a_(ResourceLocation atlas)
	{
		Map<ResourceLocation, TextureAtlasSprite> sprites = atlases.computeIfAbsent(atlas, a -> new HashMap<>());
		return name -> sprites.computeIfAbsent(name, TextureAtlasSprite::new);
	}

	/**
	 * Runs the task at once on the calling thread, whereas Minecraft queues work from other
	 * threads onto the client thread.
	 */
	public void execute(Runnable task)
	{
		task.run();
	}
}
