package dallelin.core.common;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Config values that clients send to the server (PacketPlayerConfig), kept per player UUID for as
 * long as the game runs. Values of a type PacketPlayerConfig does not know travel through an
 * IConfigWrapper, which a mod registers for its key on both sides, e.g. during common setup.
 */
public class PlayerConfigs
{
	private static final Map<ResourceLocation, IConfigWrapper> WRAPPERS = new ConcurrentHashMap<>();
	/**
	 * Both maps are concurrent, so registering, setting and reading may happen on different
	 * threads.
	 */
	private static final Map<UUID, Map<ResourceLocation, Object>> CONFIGS = new ConcurrentHashMap<>();

	public static void registerConfigWrapper(ResourceLocation key, IConfigWrapper wrapper)
	{
		WRAPPERS.put(key, wrapper);
	}

	@Nullable
	public static IConfigWrapper getConfigWrapper(ResourceLocation key)
	{
		return key != null ? WRAPPERS.get(key) : null;
	}

	/**
	 * A null value (an unknown type or a missing wrapper on the way in) keeps the earlier value.
	 */
	public static void setConfigs(PlayerEntity player, ResourceLocation key, Object value)
	{
		// computeIfAbsent makes a player's map at most once, even when two values arrive together.
		if (player != null && key != null && value != null)
			CONFIGS.computeIfAbsent(player.func_110124_au(), uuid -> new ConcurrentHashMap<>()).put(key, value);
	}

	/**
	 * Gives defaultValue when the player never sent the key.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getConfig(PlayerEntity player, ResourceLocation key, T defaultValue)
	{
		Map<ResourceLocation, Object> configs = player != null ? CONFIGS.get(player.func_110124_au()) : null;
		Object value = configs != null && key != null ? configs.get(key) : null;
		// The cast is unchecked: a stored value of another type than T fails only where the caller
		// uses it.
		return value != null ? (T) value : defaultValue;
	}
}
