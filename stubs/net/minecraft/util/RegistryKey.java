// Stand-in for Minecraft's RegistryKey: an interned (registry, name) key, so equal keys are the same object.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class RegistryKey<T>
{
	private static final Map<String, RegistryKey<?>> KEYS = new HashMap<>();

	private final ResourceLocation registry;
	private final ResourceLocation location;

	private RegistryKey(ResourceLocation registry, ResourceLocation location)
	{
		this.registry = registry;
		this.location = location;
	}

	@SuppressWarnings("unchecked")
	public static synchronized <T> RegistryKey<T> func_240903_a_(ResourceLocation registry, ResourceLocation location)
	{
		return (RegistryKey<T>) KEYS.computeIfAbsent(registry + " / " + location, name -> new RegistryKey<>(registry, location));
	}

	public ResourceLocation func_240901_a_()
	{
		return this.location;
	}

	@Override
	public String toString()
	{
		return "ResourceKey[" + this.registry + " / " + this.location + "]";
	}
}
