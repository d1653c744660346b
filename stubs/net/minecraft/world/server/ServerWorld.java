// Stand-in for Minecraft's ServerWorld: a world of a server, with its saved data.
package net.minecraft.world.server;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;

public class ServerWorld extends World
{
	private final MinecraftServer server;
	private final DimensionSavedDataManager savedData;

	public ServerWorld(MinecraftServer server, RegistryKey<World> key)
	{
		super(key, false);
		this.server = server;
		// Data goes under world/<dimension path>/data, while Minecraft keeps the overworld's in
		// world/data.
		this.savedData = new DimensionSavedDataManager(new File(server.func_71238_n(), "world/" + key.func_240901_a_().func_110623_a() + "/data"));
	}

	@Override
	public MinecraftServer func_73046_m()
	{
		return this.server;
	}

	public DimensionSavedDataManager func_217481_x()
	{
		return this.savedData;
	}
}
