// Stand-in for Minecraft's PlayerList: the online players, lookups by name and UUID, the operators; a joining player enters the world.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;

public class PlayerList
{
	private final MinecraftServer server;
	private final List<ServerPlayerEntity> players = new ArrayList<>();
	private final OpList ops = new OpList();

	public PlayerList(MinecraftServer server)
	{
		this.server = server;
	}

	public void func_72355_a(NetworkManager connection, ServerPlayerEntity player)
	{
		// Minecraft also loads the player's saved data, sends login packets and announces the
		// join; none of that happens here.
		player.field_71135_a = new ServerPlayNetHandler(this.server, connection, player);
		this.players.add(player);
		player.func_130014_f_().func_217376_c(player);
	}

	public List<ServerPlayerEntity> func_181057_v()
	{
		return this.players;
	}

	public ServerPlayerEntity func_152612_a(String name)
	{
		for (ServerPlayerEntity player : this.players)
			if (player.func_200200_C_().getString().equalsIgnoreCase(name)) return player;
		return null;
	}

	public OpList func_152603_m()
	{
		return this.ops;
	}
}
