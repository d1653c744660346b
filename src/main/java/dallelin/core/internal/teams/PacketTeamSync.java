/*
 * Carries one player's team membership from the server to the client as a single NBT compound: the
 * team's fields, if there is a team, plus the player's UUID and name. The client handler rebuilds
 * its copy of the team from this, and the server handler does nothing.
 */
package dallelin.core.internal.teams;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;

import dallelin.core.common.NameHelper;
import dallelin.core.common.network.PacketBase;

/**
 * Sends a player the team they are in, or no team, so the client knows it.
 */
public class PacketTeamSync extends PacketBase
{
	private final CompoundNBT data;

	public PacketTeamSync(PlayerTeam team, ServerPlayerEntity player)
	{
		this.data = new CompoundNBT();
		// A null team writes no id key, which the client reads as no team. The player keys do not
		// clash with PlayerTeam's own keys.
		if (team != null) team.write(this.data);
		this.data.func_74778_a("player", player.func_110124_au().toString());
		this.data.func_74778_a("playerName", player.func_145748_c_().getString());
	}

	private PacketTeamSync(CompoundNBT data)
	{
		this.data = data;
	}

	public static void writeData(PacketTeamSync packet, PacketBuffer buffer)
	{
		buffer.func_150786_a(packet.data);
	}

	public static PacketTeamSync readData(PacketBuffer buffer)
	{
		return new PacketTeamSync(buffer.func_150793_b());
	}

	@Override
	public void handleClientSide(PlayerEntity player)
	{
		UUID uuid;

		try
		{
			uuid = UUID.fromString(this.data.func_74779_i("player"));
		}
		catch (Exception e)
		{
			// An unreadable UUID drops the packet without touching any names or teams.
			return;
		}

		NameHelper.setPlayerName(uuid, this.data.func_74779_i("playerName"));

		// The player is in at most one team: drop them from the teams the client knew before.
		for (PlayerTeam team : TeamHelper.CLIENT_TEAMS.values())
		{
			team.remove(uuid);
		}

		if (this.data.func_74764_b("id"))
		{
			PlayerTeam team = PlayerTeam.read(this.data);
			// Replaces any copy with the same id as a whole, after the loop above has removed the
			// player from every team.
			TeamHelper.CLIENT_TEAMS.put(team.getId(), team);
			NameHelper.setTeamName(team.getId(), team.getDisplayName().getString());
		}
	}

	@Override
	public void handleServerSide(PlayerEntity player)
	{
	}
}
