// Stand-in for Forge's IForgeRegistry: a name <-> object registry.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V>
{
	void register(V value);

	void register(ResourceLocation name, V value);

	ResourceLocation getKey(V value);

	V getValue(ResourceLocation name);

	boolean containsKey(ResourceLocation name);

	Collection<V> getValues();
}
