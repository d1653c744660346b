// Stand-in for Forge's FMLJavaModLoadingContext: the mod event bus bound by the stand-in loader.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext
{
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
	public IEventBus modEventBus;

	public static FMLJavaModLoadingContext get()
	{
		return INSTANCE;
	}

	public IEventBus getModEventBus()
	{
		return this.modEventBus;
	}
}
