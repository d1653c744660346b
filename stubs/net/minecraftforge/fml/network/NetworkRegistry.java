// Stand-in for Forge's NetworkRegistry: the channel builder; versions always match on the loopback.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry
{
	public static class ChannelBuilder
	{
		private final ResourceLocation name;

		private ChannelBuilder(ResourceLocation name)
		{
			this.name = name;
		}

		public static ChannelBuilder named(ResourceLocation name)
		{
			return new ChannelBuilder(name);
		}

		/**
		 * Version supplier and predicates are ignored here; Forge checks them when peers connect.
		 */
		public ChannelBuilder networkProtocolVersion(Supplier<String> version)
		{
			return this;
		}

		public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted)
		{
			return this;
		}

		public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted)
		{
			return this;
		}

		public SimpleChannel simpleChannel()
		{
			return new SimpleChannel(this.name);
		}
	}
}
