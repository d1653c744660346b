// Stand-in for Minecraft's ServerPlayNetHandler: a server player's connection.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetHandler
{
	public final NetworkManager field_147371_a;

	/**
	 * Unlike vanilla, server and player are ignored.
	 */
	public ServerPlayNetHandler(MinecraftServer server, NetworkManager connection, ServerPlayerEntity player)
	{
		this.field_147371_a = connection;
	}
}
