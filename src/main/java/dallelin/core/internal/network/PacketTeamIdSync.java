/*
 * Sends team ids with their display names from server to client, packed as one NBT compound that
 * maps each id to its name serialized by ITextComponent.Serializer. On receipt the client calls
 * PlayerTeam.create for every id in the compound, with null as the second argument. The server
 * side does nothing.
 */
package dallelin.core.internal.network;

import java.util.Set;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

import dallelin.core.common.network.PacketBase;
import dallelin.core.internal.teams.PlayerTeam;
import dallelin.core.internal.teams.TeamHelper;

public class PacketTeamIdSync extends PacketBase
{
	private CompoundNBT teams = new CompoundNBT();

	public PacketTeamIdSync(Set<String> teamIds)
	{
		teamIds.forEach(id -> this.teams.func_74778_a(id, ITextComponent.Serializer.func_150696_a(TeamHelper.getTeamDisplayName(id))));
	}

	private PacketTeamIdSync(PacketBuffer buffer)
	{
		this.teams = buffer.func_150793_b();
	}

	public static void writeData(PacketTeamIdSync packet, PacketBuffer buffer)
	{
		buffer.func_150786_a(packet.teams);
	}

	public static PacketTeamIdSync readData(PacketBuffer buffer)
	{
		return new PacketTeamIdSync(buffer);
	}

	@Override
	public void handleClientSide(PlayerEntity player)
	{
		this.teams.func_150296_c().forEach(id -> PlayerTeam.create(id, null, ITextComponent.Serializer.func_240643_a_(this.teams.func_74779_i(id))));
	}

	@Override
	public void handleServerSide(PlayerEntity player)
	{
	}
}
