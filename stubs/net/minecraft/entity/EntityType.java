// Stand-in for Minecraft's EntityType: a registrable entity kind; only held and registered here.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>>
{
	public interface IFactory<T extends Entity>
	{
		T func_220331_a(EntityType<T> type, World world);
	}

	public static class Builder<T extends Entity>
	{
		/**
		 * The factory and classification are dropped; Minecraft's builder keeps them.
		 */
		public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification)
		{
			return new Builder<>();
		}

		public EntityType<T> func_206830_a(String id)
		{
			return new EntityType<>();
		}
	}
}
