// Stand-in for Minecraft's MinecraftServer: run folder, worlds by key, player list, commands, console messages; saves saved data on stop.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer
{
	public final List<ITextComponent> messages = new ArrayList<>();
	private final File runFolder;
	private final boolean dedicated;
	private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands = new Commands();

	public MinecraftServer(File runFolder, boolean dedicated)
	{
		this.runFolder = runFolder;
		this.dedicated = dedicated;
		// Only the overworld exists here; Minecraft's server creates the other dimensions too.
		this.worlds.put(World.field_234918_g_, new ServerWorld(this, World.field_234918_g_));
	}

	public File func_71238_n()
	{
		return this.runFolder;
	}

	public boolean func_71344_c()
	{
		return this.dedicated;
	}

	public boolean func_71264_H()
	{
		return !this.dedicated;
	}

	public ServerWorld func_71218_a(RegistryKey<World> key)
	{
		return this.worlds.get(key);
	}

	public Iterable<ServerWorld> func_212370_w()
	{
		return this.worlds.values();
	}

	public PlayerList func_184103_al()
	{
		return this.playerList;
	}

	public Commands func_195571_aL()
	{
		return this.commands;
	}

	public CommandSource func_195573_aM()
	{
		return new CommandSource(this, null, 4);
	}

	public void func_145747_a(ITextComponent message, UUID sender)
	{
		// Messages are kept in messages here, while Minecraft logs them to the console.
		this.messages.add(message);
	}

	public void func_71260_j()
	{
		// Only saved data is written here; Minecraft also saves players and chunks on stop.
		for (ServerWorld world : this.worlds.values())
			world.func_217481_x().func_215757_a();
	}
}
