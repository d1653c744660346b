package dallelin.core.internal.teams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import dallelin.core.common.NameHelper;

/**
 * The teams live in the overworld's saved data on a server. A client without a server of its
 * own keeps the teams it was sent in a map of its own; with an integrated server both sides share
 * the saved data.
 */
public class TeamHelper
{
	/**
	 * Replaced by load(); until then a fresh instance tied to no world.
	 */
	public static TeamData SAVEDATA = new TeamData();

	static final Map<String, PlayerTeam> CLIENT_TEAMS = new LinkedHashMap<>();

	/**
	 * Gets the team data of the overworld, or creates it when the world has none yet.
	 */
	public static void load(MinecraftServer server, ServerWorld world)
	{
		SAVEDATA = world.func_217481_x().func_215752_a(TeamData::new, TeamData.NAME);
	}

	static Map<String, PlayerTeam> teams()
	{
		// An integrated server counts too, so a single-player client uses the saved data.
		return ServerLifecycleHooks.getCurrentServer() != null ? SAVEDATA.TEAMS : CLIENT_TEAMS;
	}

	static void markDirty(PlayerTeam team)
	{
		// Only the very object stored in the saved data marks it dirty; client copies and teams
		// from read() never do.
		if (SAVEDATA.TEAMS.get(team.getId()) == team) SAVEDATA.func_76185_a();
	}

	public static PlayerTeam getTeam(PlayerEntity player)
	{
		return player != null ? getTeam(player.func_110124_au()) : null;
	}

	public static PlayerTeam getTeam(UUID uuid)
	{
		if (uuid == null) return null;

		for (PlayerTeam team : teams().values())
		{
			// Teams are searched in insertion order and the first holding the UUID wins;
			// getMembers copies each team's list.
			if (team.getMembers().contains(uuid)) return team;
		}

		return null;
	}

	public static PlayerTeam getTeam(String id)
	{
		return id != null ? teams().get(id) : null;
	}

	public static Set<String> getTeams()
	{
		return new LinkedHashSet<>(teams().keySet());
	}

	public static ITextComponent getTeamDisplayName(String id)
	{
		PlayerTeam team = getTeam(id);
		return team != null ? team.getDisplayName() : new StringTextComponent(id != null ? id : "");
	}

	public static boolean doesTeamExist(String id)
	{
		return id != null && teams().containsKey(id);
	}

	/**
	 * Removes the team, keeping its display name as the team's last known name.
	 * @return the former members, empty when there was no such team
	 */
	public static List<UUID> deleteTeam(String id)
	{
		PlayerTeam team = id != null ? teams().remove(id) : null;
		if (team == null) return new ArrayList<>();

		// Members are copied before clear() empties the team.
		List<UUID> members = team.getMembers();
		NameHelper.setTeamName(id, team.getDisplayName().getString());
		team.clear();
		// Marked dirty directly, since markDirty would skip a team no longer in the map.
		SAVEDATA.func_76185_a();
		return members;
	}

	public static class TeamData extends WorldSavedData
	{
		/**
		 * The saved-data name; changing it leaves the teams stored in existing worlds unread.
		 */
		public static final String NAME = "shetiphiancore_teams";

		public final Map<String, PlayerTeam> TEAMS = new LinkedHashMap<>();

		public TeamData()
		{
			super(NAME);
		}

		@Override
		public void func_76184_a(CompoundNBT nbt)
		{
			// Cleared first, so loading replaces the teams rather than merging them.
			this.TEAMS.clear();
			ListNBT list = nbt.func_150295_c("teams", 10);

			for (int i = 0; i < list.size(); ++i)
			{
				PlayerTeam team = PlayerTeam.read(list.func_150305_b(i));
				// Entries without an id read as "" and are dropped.
				if (!team.getId().isEmpty()) this.TEAMS.put(team.getId(), team);
			}
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt)
		{
			ListNBT list = new ListNBT();

			for (PlayerTeam team : this.TEAMS.values())
			{
				CompoundNBT entry = new CompoundNBT();
				team.write(entry);
				list.add(entry);
			}

			nbt.func_218657_a("teams", list);
			return nbt;
		}
	}
}
