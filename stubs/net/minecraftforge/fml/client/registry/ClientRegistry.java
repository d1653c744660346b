// Stand-in for Forge's ClientRegistry: key bindings are kept by the stand-in loader.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

import standin.Loader;

public class ClientRegistry
{
	public static void registerKeyBinding(KeyBinding key)
	{
		Loader.KEY_BINDINGS.add(key);
	}
}
