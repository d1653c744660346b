/*
 * Owns the mod's packet channel as a single static instance and offers static send helpers over
 * the inherited PacketPipeline methods. initialise must run before any send call, since every
 * helper goes through INSTANCE, and isLoaded reports whether it has. registerPackets gives each
 * packet class an id in registration order, together with its static writeData and readData
 * codecs, and all of them are dispatched through PacketPipeline.onMessage.
 */
package dallelin.core.internal.network;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;
import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.internal.teams.PacketTeamSync;

public class NetworkHandler extends PacketPipeline
{
	private static NetworkHandler INSTANCE;

	public static boolean isLoaded() { return INSTANCE != null; }

	public static void initialise(String modId)
	{
		// Calling this again replaces the instance, and every later send uses the new one.
		INSTANCE = new NetworkHandler(modId, "1.0.0");
	}

	private NetworkHandler(String modId, String version)
	{
		super(modId, version);
	}

	@Override
	public void registerPackets(final SimpleChannel channel)
	{
		// Ids follow the order of the calls below, so inserting or reordering a line shifts every
		// later id. Both sides must register the same list in the same order.
		int packetID = 0;

		channel.registerMessage(packetID++, PacketParticle.class, PacketParticle::writeData, PacketParticle::readData, PacketPipeline::onMessage);
		channel.registerMessage(packetID++, PacketSidedWrapper.class, PacketSidedWrapper::writeData, PacketSidedWrapper::readData, PacketPipeline::onMessage);
		channel.registerMessage(packetID++, PacketNameSync.class, PacketNameSync::writeData, PacketNameSync::readData, PacketPipeline::onMessage);
		channel.registerMessage(packetID++, PacketPlayerConfig.class, PacketPlayerConfig::writeData, PacketPlayerConfig::readData, PacketPipeline::onMessage);
		channel.registerMessage(packetID++, PacketTool.class, PacketTool::writeData, PacketTool::readData, PacketPipeline::onMessage);
		channel.registerMessage(packetID++, PacketTeamIdSync.class, PacketTeamIdSync::writeData, PacketTeamIdSync::readData, PacketPipeline::onMessage);
		channel.registerMessage(packetID++, PacketTeamSync.class, PacketTeamSync::writeData, PacketTeamSync::readData, PacketPipeline::onMessage);
	}

	public static void sendToServer(PacketBase packet)
	{
		INSTANCE.sendPacketToServer(packet);
	}

	public static void sendToPlayer(PacketBase packet, ServerPlayerEntity player)
	{
		INSTANCE.sendPacketToPlayer(packet, player);
	}

	public static void sendToList(PacketBase packet, List<UUID> players)
	{
		INSTANCE.sendPacketToIdList(packet, players);
	}

	public static void sendToPoint(PacketBase packet, DimensionType dimension, BlockPos pos, double range)
	{
		INSTANCE.sendPacketToAllAround(packet, dimension, pos, range);
	}

	public static void sendToAll(PacketBase packet)
	{
		INSTANCE.sendPacketToAll(packet);
	}
}
