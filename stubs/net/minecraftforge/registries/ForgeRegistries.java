// Stand-in for Forge's ForgeRegistries: the registries this mod and the stand-in host use.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries
{
	public static final IForgeRegistry<Block> BLOCKS = new Registry<>(Block.class);
	public static final IForgeRegistry<Item> ITEMS = new Registry<>(Item.class);
	public static final IForgeRegistry<EntityType<?>> ENTITIES = new Registry<>(EntityType.class);
	public static final IForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = new Registry<>(IRecipeSerializer.class);
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new Registry<>(ParticleType.class);

	public static class Registry<V> implements IForgeRegistry<V>
	{
		public final Class<?> type;
		private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

		Registry(Class<?> type)
		{
			this.type = type;
		}

		@Override
		public void register(V value)
		{
			register(((ForgeRegistryEntry<?>) value).getRegistryName(), value);
		}

		@Override
		public void register(ResourceLocation name, V value)
		{
			// A later registration under the same name replaces the earlier one (the loader may boot again).
			if (name == null)
				throw new IllegalArgumentException("No registry name for " + value);
			this.values.put(name, value);
		}

		@Override
		public ResourceLocation getKey(V value)
		{
			for (Map.Entry<ResourceLocation, V> entry : this.values.entrySet())
				if (entry.getValue() == value)
					return entry.getKey();
			return null;
		}

		@Override
		public V getValue(ResourceLocation name)
		{
			// Gives null for an unknown name; Forge's block and item registries give their default
			// (air) instead.
			return this.values.get(name);
		}
	}
}
