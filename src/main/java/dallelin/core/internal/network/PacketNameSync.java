/*
 * Carries a display name for either a player UUID or a team id. Going to the server it acts as a
 * check: the server replies with the current name when the sent one is empty or differs. Going to
 * the client, the names it carries are stored through NameHelper.
 */
package dallelin.core.internal.network;

import com.google.common.base.Strings;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;

import dallelin.core.common.NameHelper;
import dallelin.core.common.network.PacketBase;

public class PacketNameSync extends PacketBase
{
	private final UUID uuid;
	private final String teamID;
	private final String name;

	public PacketNameSync(UUID uuid, String name)
	{
		this.uuid = uuid;
		this.teamID = null;
		this.name = name;
	}

	public PacketNameSync(String teamID, String name)
	{
		this.uuid = null;
		this.teamID = teamID;
		this.name = name;
	}

	public static void writeData(PacketNameSync packet, PacketBuffer buffer)
	{
		// Wire format: a flag choosing UUID (true) or team id (false), then that id as a string,
		// then the name.
		if (packet.uuid != null)
		{
			buffer.writeBoolean(true);
			writeString(buffer, packet.uuid.toString());
		}
		else
		{
			buffer.writeBoolean(false);
			writeString(buffer, packet.teamID);
		}

		writeString(buffer, packet.name);
	}

	public static PacketNameSync readData(PacketBuffer buffer)
	{
		if (buffer.readBoolean())
		{
			String id = readString(buffer);
			UUID uuid = null;

			// A malformed UUID leaves uuid null, and the constructor sets teamID null too, so both
			// handlers then ignore the packet.
			try
			{
				uuid = UUID.fromString(id);
			}
			catch (Exception e)
			{
			}

			return new PacketNameSync(uuid, readString(buffer));
		}
		else
		{
			// Java evaluates arguments left to right, so the first read is the team id and the
			// second the name, matching writeData.
			return new PacketNameSync(readString(buffer), readString(buffer));
		}
	}

	@Override
	public void handleClientSide(PlayerEntity player)
	{
		if (!Strings.isNullOrEmpty(this.name))
		{
			if (this.uuid != null)
				NameHelper.setPlayerName(this.uuid, this.name);
			else if (!Strings.isNullOrEmpty(this.teamID))
				NameHelper.setTeamName(this.teamID, this.name);
		}
	}

	@Override
	public void handleServerSide(PlayerEntity player)
	{
		if (player instanceof ServerPlayerEntity)
		{
			if (this.uuid != null)
			{
				String display = NameHelper.getLastKnownUsername(this.uuid);

				// An empty or differing name gets a reply. A name that matches, ignoring case,
				// gets none.
				if (Strings.isNullOrEmpty(this.name) || !display.equalsIgnoreCase(this.name))
				{
					NetworkHandler.sendToPlayer(new PacketNameSync(this.uuid, display), (ServerPlayerEntity) player);
				}
			}
			else if (!Strings.isNullOrEmpty(this.teamID))
			{
				String display = NameHelper.getLastKnownTeamName(this.teamID, true);

				if (Strings.isNullOrEmpty(this.name) || !display.equalsIgnoreCase(this.name))
				{
					NetworkHandler.sendToPlayer(new PacketNameSync(this.teamID, display), (ServerPlayerEntity) player);
				}
			}
		}
	}
}
