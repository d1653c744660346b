// Stand-in for Forge's ModConfig: a registered config of a type, and its reloading event.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

public class ModConfig
{
	public enum Type
	{
		COMMON, CLIENT, SERVER
	}

	private final Type type;

	public ModConfig(Type type, ForgeConfigSpec spec, String fileName)
	{
		// Unlike Forge, spec and fileName are dropped.
		this.type = type;
	}

	public Type getType()
	{
		return this.type;
	}

	public static class Reloading extends Event
	{
		private final ModConfig config;

		public Reloading(ModConfig config)
		{
			this.config = config;
		}

		public ModConfig getConfig()
		{
			return this.config;
		}
	}
}
