package dallelin.core.common;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketNameSync;
import dallelin.core.internal.teams.TeamHelper;

/**
 * The last known names of players and teams. A server knows its online players and its teams;
 * a client without a server of its own asks the server once for a name it lacks
 * ({@link PacketNameSync}) and meanwhile answers with the UUID or the team id.
 */
public class NameHelper
{
	private static final Map<UUID, String> PLAYER_NAMES = new HashMap<>();
	private static final Map<String, String> TEAM_NAMES = new HashMap<>();
	/**
	 * Holds UUIDs and team ids alike. A key stays until its name arrives, so each missing name is
	 * asked for only once.
	 */
	private static final Set<Object> REQUESTED = new HashSet<>();

	public static void setPlayerName(UUID uuid, String name)
	{
		// Null keys and empty names are ignored, so an empty reply cannot replace a known name.
		if (uuid != null && !Strings.isNullOrEmpty(name))
		{
			PLAYER_NAMES.put(uuid, name);
			REQUESTED.remove(uuid);
		}
	}

	public static void setTeamName(String teamID, String name)
	{
		if (!Strings.isNullOrEmpty(teamID) && !Strings.isNullOrEmpty(name))
		{
			TEAM_NAMES.put(teamID, name);
			REQUESTED.remove(teamID);
		}
	}

	public static String getLastKnownUsername(UUID uuid)
	{
		if (uuid == null) return "";

		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

		if (server != null)
		{
			// An online player's current name always overwrites the stored one.
			for (ServerPlayerEntity player : server.func_184103_al().func_181057_v())
			{
				if (uuid.equals(player.func_110124_au()))
				{
					setPlayerName(uuid, player.func_145748_c_().getString());
					break;
				}
			}
		}

		String name = PLAYER_NAMES.get(uuid);
		if (name != null) return name;

		// Only a client without a server of its own asks; either way the UUID stands in until a
		// name is known.
		if (server == null) request(uuid, new PacketNameSync(uuid, ""));
		return uuid.toString();
	}

	public static String getLastKnownTeamName(String teamID)
	{
		return getLastKnownTeamName(teamID, false);
	}

	/**
	 * @param local true to answer only from what this side knows, without asking the server
	 */
	public static String getLastKnownTeamName(String teamID, boolean local)
	{
		if (Strings.isNullOrEmpty(teamID)) return "";

		boolean server = ServerLifecycleHooks.getCurrentServer() != null;

		// A server's own teams are current; a client's copies may be older than a name it was sent.
		if (server && TeamHelper.doesTeamExist(teamID)) setTeamName(teamID, TeamHelper.getTeamDisplayName(teamID).getString());

		String name = TEAM_NAMES.get(teamID);
		if (name != null) return name;

		// A team known here but without a stored name still answers with its display name.
		if (TeamHelper.doesTeamExist(teamID)) return TeamHelper.getTeamDisplayName(teamID).getString();

		if (!local && !server) request(teamID, new PacketNameSync(teamID, ""));
		return teamID;
	}

	private static void request(Object key, PacketNameSync packet)
	{
		// Before the network is loaded nothing is sent and the key is not marked, so a later call
		// can still ask.
		if (NetworkHandler.isLoaded() && REQUESTED.add(key)) NetworkHandler.sendToServer(packet);
	}
}
