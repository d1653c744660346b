/*
 * Wraps one versioned Forge SimpleChannel per mod and offers ways to send packets to the server or
 * to chosen players. Incoming packets are routed by direction: client-bound ones run the packet's
 * client handler, and server-bound ones run its server handler with the sender. Both handlers are
 * queued on the main thread. Targeted sends filter the server's current player list by UUID,
 * dimension or distance.
 */
package dallelin.core.common.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public abstract class PacketPipeline
{
	private final SimpleChannel channel;

	public abstract void registerPackets(SimpleChannel channel);

	public PacketPipeline(String modid, String version)
	{
		// The channel is named modid:main_channel, and each side accepts only an exact match of
		// the given version string.
		channel = NetworkRegistry.ChannelBuilder.named(new ResourceLocation(modid, "main_channel"))
				.networkProtocolVersion(() -> version)
				.clientAcceptedVersions(version::equals)
				.serverAcceptedVersions(version::equals)
				.simpleChannel();

		// Runs inside the superclass constructor, so fields of a subclass are not yet assigned
		// when registerPackets is called.
		registerPackets(channel);
	}

	@SuppressWarnings("unused")
	public static void onMessage(PacketBase packet, Supplier<NetworkEvent.Context> ctx)
	{
		// Client-bound packets go through DistExecutor so that the client-only handler is reached
		// only on the client.
		switch (ctx.get().getDirection())
		{
			case PLAY_TO_CLIENT:
			case LOGIN_TO_CLIENT:
				DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> onMessageClient(packet, ctx));
				break;
			case PLAY_TO_SERVER:
			case LOGIN_TO_SERVER:
				// Handling is queued with enqueueWork instead of running on the network thread.
				// The player passed in is the sender from the context.
				ctx.get().enqueueWork(() -> packet.handleServerSide(ctx.get().getSender()));
				break;
		}

		// Marked handled for every direction, including on a side where no handler ran.
		ctx.get().setPacketHandled(true);
	}

	@OnlyIn(Dist.CLIENT)
	private static void onMessageClient(PacketBase packet, Supplier<NetworkEvent.Context> ctx)
	{
		// The packet receives the client's local player, field_71439_g.
		ctx.get().enqueueWork(() -> packet.handleClientSide(Minecraft.func_71410_x().field_71439_g));
	}

	public void sendPacketToServer(PacketBase packet)
	{
		channel.sendToServer(packet);
	}

	public void sendPacketToPlayer(PacketBase packet, ServerPlayerEntity player)
	{
		channel.sendTo(packet, player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
	}

	public void sendPacketToPlayer(PacketBase packet, UUID uuid)
	{
		// Linear search that stops at the first player with this UUID. Nothing is sent when no
		// player matches.
		for (ServerPlayerEntity player : getPlayers())
		{
			if (player.func_110124_au().equals(uuid))
			{
				sendPacketToPlayer(packet, player);
				break;
			}
		}
	}

	public void sendPacketToList(PacketBase packet, List<ServerPlayerEntity> list)
	{
		for (ServerPlayerEntity player : list)
			sendPacketToPlayer(packet, player);
	}

	public void sendPacketToIdList(PacketBase packet, List<UUID> list)
	{
		for (ServerPlayerEntity player : getPlayers())
			if (list.contains(player.func_110124_au()))
				sendPacketToPlayer(packet, player);
	}

	public void sendPacketToAll(PacketBase packet)
	{
		sendPacketToList(packet, getPlayers());
	}

	public void sendPacketToAllAround(PacketBase packet, Entity entity, double range)
	{
		sendPacketToAllAround(packet, entity.func_130014_f_().func_230315_m_(), entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), range);
	}

	public void sendPacketToAllAround(PacketBase packet, DimensionType dimension, BlockPos pos, double range)
	{
		sendPacketToAllAround(packet, dimension, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), range);
	}

	public void sendPacketToAllAround(PacketBase packet, DimensionType dimension, double x, double y, double z, double range)
	{
		for (ServerPlayerEntity player : getPlayers())
		{
			if (player.func_130014_f_().func_230315_m_() == dimension)
			{
				double distX, distY, distZ;
				distX = x - player.func_226277_ct_();
				distY = y - player.func_226278_cu_();
				distZ = z - player.func_226281_cx_();

				// Squared distances are compared, so no square root is needed. The bound is
				// strict: with range 16, a player exactly 16 blocks away is skipped. The dimension
				// must be the same instance, because it is compared with ==.
				if (((distX * distX) + (distY * distY) + (distZ * distZ)) < (range * range))
					sendPacketToPlayer(packet, player);
			}
		}
	}

	public void sendPacketToDimension(PacketBase packet, DimensionType dimension)
	{
		for (ServerPlayerEntity player : getPlayers())
			if (player.func_130014_f_().func_230315_m_() == dimension)
				sendPacketToPlayer(packet, player);
	}

	/**
	 * Any exception while fetching the server's player list, or a null list, yields an empty list,
	 * so every send method that relies on it then sends nothing.
	 */
	private List<ServerPlayerEntity> getPlayers()
	{
		PlayerList playerList = null;

		try
		{
			playerList = ServerLifecycleHooks.getCurrentServer().func_184103_al();
		}
		catch (Exception ignored)
		{
		}

		return playerList != null ? playerList.func_181057_v() : new ArrayList<>();
	}
}
