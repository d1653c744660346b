// Stand-in for Forge's IForgeRegistry: a name <-> object registry.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V>
{
	void register(V value);

	void register(ResourceLocation name, V value);

	ResourceLocation getKey(V value);

	V getValue(ResourceLocation name);
}
