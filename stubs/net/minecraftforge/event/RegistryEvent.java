// Stand-in for Forge's RegistryEvent: Register<T>, posted on the mod bus once per registry, filtered by its type.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent extends Event
{
	public static class Register<T> extends RegistryEvent
	{
		private final Class<?> type;
		private final IForgeRegistry<T> registry;

		public Register(Class<?> type, IForgeRegistry<T> registry)
		{
			this.type = type;
			this.registry = registry;
		}

		public Class<?> getGenericType()
		{
			return this.type;
		}

		public IForgeRegistry<T> getRegistry()
		{
			return this.registry;
		}
	}
}
