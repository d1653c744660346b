package dallelin.core.internal.teams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import dallelin.core.common.NameHelper;

/**
 * A team: its id, display name, leader, managers and members. The leader and the managers are
 * always members too; the leader is listed first among the managers.
 */
public class PlayerTeam
{
	private final String id;
	private ITextComponent displayName;
	private UUID leader;
	private final List<UUID> managers = new ArrayList<>();
	private final List<UUID> members = new ArrayList<>();
	/**
	 * Last known names of members, written with them; a member's entry goes when they are removed.
	 */
	private final Map<UUID, String> names = new HashMap<>();

	private PlayerTeam(String id, ITextComponent displayName)
	{
		this.id = id;
		// Without a display name, the id is shown.
		this.displayName = displayName != null ? displayName : new StringTextComponent(id);
	}

	/**
	 * Creates a team and adds it to the teams of this side: the saved data on a server, the
	 * client's teams on a client. The player, if any, leads it; a team created without a player
	 * (by an operator, or synced to a client) has no leader and no members. A team whose id is
	 * already known keeps its members and only takes the display name.
	 */
	public static PlayerTeam create(String id, PlayerEntity player, ITextComponent displayName)
	{
		// teams() is the saved data when a server runs here, otherwise the client's map.
		PlayerTeam team = TeamHelper.teams().get(id);

		if (team != null)
		{
			if (displayName != null) team.displayName = displayName;
		}
		else
		{
			team = new PlayerTeam(id, displayName);
			TeamHelper.teams().put(id, team);
		}

		if (player != null)
		{
			UUID uuid = player.func_110124_au();
			team.remember(player);
			team.leader = uuid;
			// The leader is kept out of the manager list, since getManagers adds the leader on its
			// own. A former leader stays a member but is not made a manager here.
			team.managers.remove(uuid);
			// A new leader goes to the front of the members.
			if (!team.members.contains(uuid)) team.members.add(0, uuid);
		}

		NameHelper.setTeamName(id, team.displayName.getString());
		// This marks the saved data dirty only when this object is the team stored there.
		team.changed();
		return team;
	}

	public String getId()
	{
		return this.id;
	}

	public ITextComponent getDisplayName()
	{
		return this.displayName;
	}

	public boolean changeDisplayName(ITextComponent displayName)
	{
		// Names are compared as JSON, so the same text with other styling counts as a change.
		if (displayName == null || ITextComponent.Serializer.func_150696_a(displayName).equals(ITextComponent.Serializer.func_150696_a(this.displayName))) return false;

		this.displayName = displayName;
		NameHelper.setTeamName(this.id, displayName.getString());
		changed();
		return true;
	}

	public UUID getLeader()
	{
		return this.leader;
	}

	/**
	 * The leader first, then the other managers.
	 */
	public List<UUID> getManagers()
	{
		List<UUID> list = new ArrayList<>();
		if (this.leader != null) list.add(this.leader);
		list.addAll(this.managers);
		return list;
	}

	public List<UUID> getMembers()
	{
		return new ArrayList<>(this.members);
	}

	public boolean isManager(UUID uuid)
	{
		return uuid != null && (uuid.equals(this.leader) || this.managers.contains(uuid));
	}

	public void add(PlayerEntity player)
	{
		UUID uuid = player.func_110124_au();
		remember(player);

		// Adding a member who is already in only refreshes the remembered name and marks nothing
		// dirty.
		if (!this.members.contains(uuid))
		{
			this.members.add(uuid);
			changed();
		}
	}

	public void leave(PlayerEntity player)
	{
		remove(player.func_110124_au());
	}

	public void kick(PlayerEntity player)
	{
		remove(player.func_110124_au());
	}

	/**
	 * @return false when the player is already a manager (or the leader), or not a member
	 */
	public boolean promote(PlayerEntity player)
	{
		UUID uuid = player.func_110124_au();
		// The leader counts as a manager here, so promoting the leader fails.
		if (isManager(uuid) || !this.members.contains(uuid)) return false;

		this.managers.add(uuid);
		changed();
		return true;
	}

	/**
	 * @return false when the player is not a manager; the leader stays leader and is not demoted
	 */
	public boolean demote(PlayerEntity player)
	{
		if (!this.managers.remove(player.func_110124_au())) return false;

		changed();
		return true;
	}

	/**
	 * The player becomes the leader, joining the team if needed; the former leader stays as a
	 * manager.
	 * @return false when the player already leads the team
	 */
	public boolean transfer(PlayerEntity player)
	{
		UUID uuid = player.func_110124_au();
		if (uuid.equals(this.leader)) return false;

		remember(player);
		// The old leader is added before the new one is taken out of the managers, so the new
		// leader never stays in the manager list.
		if (this.leader != null && !this.managers.contains(this.leader)) this.managers.add(this.leader);
		this.managers.remove(uuid);
		if (!this.members.contains(uuid)) this.members.add(uuid);
		this.leader = uuid;
		changed();
		return true;
	}

	void remove(UUID uuid)
	{
		boolean removed = this.members.remove(uuid);
		// The non-short-circuit |= makes the manager removal run even when the member removal
		// succeeded.
		removed |= this.managers.remove(uuid);
		this.names.remove(uuid);

		if (uuid.equals(this.leader))
		{
			this.leader = null;
			// Losing the leader counts as a change even when neither list held them.
			removed = true;
		}

		if (removed) changed();
	}

	/**
	 * Empties a deleted team, so that an invite still pointing at it cannot be accepted.
	 */
	void clear()
	{
		this.leader = null;
		this.managers.clear();
		this.members.clear();
		this.names.clear();
	}

	private void changed()
	{
		TeamHelper.markDirty(this);
	}

	private void remember(PlayerEntity player)
	{
		String name = player.func_145748_c_().getString();
		this.names.put(player.func_110124_au(), name);
		NameHelper.setPlayerName(player.func_110124_au(), name);
	}

	/**
	 * Writes the id, the display name as JSON text, the leader, the managers and the members
	 * (with their last known names) as UUID strings.
	 */
	void write(CompoundNBT nbt)
	{
		nbt.func_74778_a("id", this.id);
		nbt.func_74778_a("name", ITextComponent.Serializer.func_150696_a(this.displayName));
		if (this.leader != null) nbt.func_74778_a("leader", this.leader.toString());

		ListNBT managerList = new ListNBT();
		for (UUID uuid : this.managers)
		{
			CompoundNBT entry = new CompoundNBT();
			entry.func_74778_a("uuid", uuid.toString());
			managerList.add(entry);
		}
		nbt.func_218657_a("managers", managerList);

		ListNBT memberList = new ListNBT();
		for (UUID uuid : this.members)
		{
			CompoundNBT entry = new CompoundNBT();
			entry.func_74778_a("uuid", uuid.toString());
			if (this.names.containsKey(uuid)) entry.func_74778_a("name", this.names.get(uuid));
			memberList.add(entry);
		}
		nbt.func_218657_a("members", memberList);
	}

	/**
	 * Builds a team that is not put into teams(); the caller decides where it goes.
	 */
	static PlayerTeam read(CompoundNBT nbt)
	{
		String id = nbt.func_74779_i("id");
		ITextComponent displayName = null;

		try
		{
			// A missing or bad name leaves displayName null, so the constructor falls back to the
			// id.
			displayName = ITextComponent.Serializer.func_240643_a_(nbt.func_74779_i("name"));
		}
		catch (Exception e)
		{
		}

		PlayerTeam team = new PlayerTeam(id, displayName);
		// A leader string that is not a UUID reads as no leader.
		team.leader = nbt.func_74764_b("leader") ? toUUID(nbt.func_74779_i("leader")) : null;

		// Type 10 asks for compound entries; a list of another element type reads as empty.
		ListNBT managerList = nbt.func_150295_c("managers", 10);
		for (int i = 0; i < managerList.size(); ++i)
		{
			UUID uuid = toUUID(managerList.func_150305_b(i).func_74779_i("uuid"));
			// Bad UUIDs and duplicates are skipped, so nobody is listed twice.
			if (uuid != null && !team.managers.contains(uuid)) team.managers.add(uuid);
		}

		ListNBT memberList = nbt.func_150295_c("members", 10);
		for (int i = 0; i < memberList.size(); ++i)
		{
			CompoundNBT entry = memberList.func_150305_b(i);
			UUID uuid = toUUID(entry.func_74779_i("uuid"));

			if (uuid != null)
			{
				if (!team.members.contains(uuid)) team.members.add(uuid);

				String name = entry.func_74779_i("name");
				// An empty string means no name was saved; names that are read also reach
				// NameHelper.
				if (!name.isEmpty())
				{
					team.names.put(uuid, name);
					NameHelper.setPlayerName(uuid, name);
				}
			}
		}

		return team;
	}

	private static UUID toUUID(String string)
	{
		try
		{
			return UUID.fromString(string);
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
