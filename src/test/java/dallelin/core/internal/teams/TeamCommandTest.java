/*
 * Tests the spc_teams player command, the spc_teams_sysadmin operator command, msg_team chat, and
 * team data across a restart with client sync. Four players join a dedicated-server Loader before
 * each test. The helpers run a command and return the last message the player or the console
 * received, with § codes removed, so assertions compare exact text. sent counts recorded packets
 * of one type addressed to one player. Within a test the steps depend on order, since each outcome
 * assumes the teams, ranks and invites left by earlier steps.
 */
package dallelin.core.internal.teams;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;

import dallelin.core.common.Function;
import dallelin.core.common.NameHelper;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketNameSync;
import dallelin.core.internal.network.PacketTeamIdSync;
import standin.Loader;

public class TeamCommandTest
{
	@TempDir
	File dir;
	Loader l;

	@BeforeEach
	void boot()
	{
		// Default side for every test; teamDataSurvivesRestartAndSyncs boots again on the client
		// side.
		boot(Dist.DEDICATED_SERVER);
	}

	private void boot(Dist d)
	{
		l = Loader.boot(d, dir);
		for (String p : new String[] { "alice", "bob", "carol", "dave" })
			l.join(p);
	}

	private static String lastLine(List<ITextComponent> m)
	{
		// Removes each § together with the character after it, and returns an empty string for an
		// empty list instead of failing.
		return m.isEmpty() ? "" : m.get(m.size() - 1).getString().replaceAll("\u00A7.", "");
	}

	private String last(String p)
	{
		// join is also how the tests fetch a player who has already joined, to read that player's
		// messages.
		return lastLine(l.join(p).messages);
	}

	private String t(String p, String args)
	{
		// The reply is the player's last message, so if the command sent nothing this returns an
		// earlier message.
		l.run(p, "spc_teams " + args);
		return last(p);
	}

	private String op(String args)
	{
		// Runs the sysadmin command from the console and reads the console's last line.
		l.runConsole("spc_teams_sysadmin " + args);
		return lastLine(l.server.messages);
	}

	private long sent(Class<?> type, String p)
	{
		// Matches the recipient by identity against the player from join and counts every matching
		// send recorded so far.
		return Loader.SENT.stream().filter(s -> type.isInstance(s.message) && s.player == l.join(p)).count();
	}

	/**
	 * The leader invites and p accepts; both replies are ignored.
	 */
	private void joinTeam(String leader, String p)
	{
		t(leader, "invite " + p);
		t(p, "accept");
	}

	@Test
	void playerCommands()
	{
		// The quoted argument becomes the display name, while red is the id.
		assertEquals("Your team has been created.", t("alice", "create red \"Red Team\""));
		assertEquals("The invite has been sent.", t("alice", "invite bob"));
		assertEquals("You have been invited to join Red Team. Type '/spc_teams accept' within 15 minutes to accept.", last("bob"));
		assertEquals("You have joined Red Team.", t("bob", "accept"));
		assertEquals("bob has joined the team.", last("alice"));
		joinTeam("alice", "carol");
		assertEquals("The player has been promoted to manager.", t("alice", "promote bob"));
		assertEquals("You have been promoted to team manager.", last("bob"));
		// In info, ◆ marks the leader, ◇ a manager, and no mark a plain member.
		assertEquals("red ['Red Team']\n\u25C6 alice\n\u25C7 bob\ncarol", t("carol", "info"));
		assertTrue(l.suggest("carol", "spc_teams info r").contains("red"));
		assertEquals("<teamId> ['<displayName>'] :: red ['Red Team']", t("carol", "teams"));
		assertEquals(1, sent(PacketTeamIdSync.class, "carol"));
		// A manager is allowed to rename and to kick.
		assertEquals("Your team was renamed from Red Team to Blue.", t("bob", "rename Blue"));
		assertEquals("The player has been removed from your team.", t("bob", "kick carol"));
		assertEquals("You have been removed from your team.", last("carol"));
		// After the transfer alice is a manager, which is why bob's demote of her succeeds.
		assertEquals("The team leadership has been transferred.", t("alice", "transfer bob"));
		assertEquals("You are now the leader of Blue.", last("bob"));
		assertEquals("The player has been demoted to member.", t("bob", "demote alice"));
		assertEquals("You have been demoted to team member.", last("alice"));
		assertEquals("You have left your team.", t("alice", "leave"));
		assertEquals("alice has left the team.", last("bob"));
		// The id stays red through the rename.
		assertEquals("red ['Blue']\n\u25C6 bob", t("bob", "info red"));
		assertEquals("Blue has been disbanded.", t("bob", "disband"));
		assertEquals("There are no teams.", t("bob", "teams"));
	}

	@Test
	void refusals()
	{
		// bob is not in any team yet, so every team command gets the same refusal.
		for (String c : new String[] { "rename x", "invite alice", "leave", "kick alice", "promote alice", "demote alice", "transfer alice", "disband", "info" })
			assertEquals("You are not in a team.", t("bob", c));
		l.run("bob", "msg_team hi");
		assertEquals("You are not in a team.", last("bob"));
		assertEquals("You have no pending team invite.", t("bob", "accept"));
		t("alice", "create red");
		assertEquals("You are already in a team. Leave it before creating a new one.", t("alice", "create blue"));
		assertEquals("A team with that id already exists.", t("bob", "create red"));
		assertEquals("That team does not exist.", t("bob", "info nope"));
		assertEquals("The team already has that name.", t("alice", "rename red"));
		assertEquals("The team leader cannot leave. Transfer the leadership or disband the team instead.", t("alice", "leave"));
		// Kicking yourself as leader gets the same refusal as leave.
		assertEquals("The team leader cannot leave. Transfer the leadership or disband the team instead.", t("alice", "kick alice"));
		assertEquals("That player is already in your team.", t("alice", "invite alice"));
		t("alice", "invite bob");
		assertEquals("That player already has a pending invite to red.", t("alice", "invite bob"));
		t("bob", "accept");
		assertEquals("You have no pending team invite.", t("bob", "accept"));
		// bob is a plain member at this point, so manager-only commands are refused.
		for (String c : new String[] { "invite carol", "rename x", "promote bob", "demote alice" })
			assertEquals("You are not a team manager.", t("bob", c));
		assertEquals("That player is not in your team.", t("alice", "promote carol"));
		assertEquals("That player is not in your team.", t("alice", "kick carol"));
		assertEquals("That player is not a team manager.", t("alice", "demote bob"));
		assertEquals("That player is not a team manager.", t("alice", "transfer bob"));
		assertEquals("That player is already the team leader.", t("alice", "transfer alice"));
		t("alice", "promote bob");
		assertEquals("That player is already a manager.", t("alice", "promote bob"));
		assertEquals("You cannot remove a player of that rank.", t("bob", "kick alice"));
		assertEquals("You are not the team leader.", t("bob", "transfer alice"));
		assertEquals("You are not the team leader.", t("bob", "disband"));
		// bob invites carol as a manager and then demotes himself, so carol's accept is rejected.
		t("bob", "invite carol");
		assertEquals("You are no longer a team manager.", t("bob", "demote bob"));
		assertEquals("The invite is no longer valid: the player who sent it can no longer invite.", t("carol", "accept"));
		// dave leads his own team, so he cannot accept alice's invite.
		t("dave", "create green");
		t("alice", "invite dave");
		assertEquals("You are already in another team. Leave it before accepting.", t("dave", "accept"));
		// Without a quoted name the display name is the id, and the refused accepts left only
		// alice and bob in the team.
		assertEquals("red ['red']\n\u25C6 alice\nbob", t("alice", "info"));
	}

	@Test
	void operatorCommands()
	{
		assertEquals("Created team red (Red Team).", op("create red \"Red Team\""));
		assertEquals("A team with that id already exists.", op("create red"));
		// Run by alice, the sysadmin command is reported as unknown and team x is not created.
		l.run("alice", "spc_teams_sysadmin create x");
		assertTrue(last("alice").startsWith("Unknown or incomplete command"), last("alice"));
		assertFalse(TeamHelper.doesTeamExist("x"));
		assertEquals("Added 1 player(s) to team red: [alice]", op("add red alice false"));
		assertEquals("An operator has added you to Red Team.", last("alice"));
		// @a selects all four players, but alice is already in, so only three are added.
		assertEquals("Added 3 player(s) to team red: [bob, carol, dave]", op("add red @a false"));
		assertEquals("dave has joined the team.", last("alice"));
		assertEquals("An operator has added you to Red Team.", last("dave"));
		// Before any transfer, the console's info lists all four members separated by commas, with
		// no marks.
		l.runConsole("spc_teams info red");
		assertEquals("red ['Red Team']\nalice, bob, carol, dave", lastLine(l.server.messages));
		assertEquals("Team red is now led by alice.", op("transfer red alice true"));
		assertEquals("You are now the leader of Red Team.", last("alice"));
		assertEquals("Team red was renamed from Red Team to Blue.", op("rename red Blue"));
		assertEquals("The team already has that name.", op("rename red Blue"));
		// kick takes a player rather than a team, and bob's departure is also announced to alice.
		assertEquals("Removed 1 player(s) from their teams: [bob]", op("kick bob true"));
		assertEquals("An operator has removed you from Blue.", last("bob"));
		assertEquals("bob has left the team.", last("alice"));
		assertEquals("Team red has been disbanded.", op("disband red"));
		assertEquals("An operator has disbanded Blue.", last("alice"));
		assertEquals("That team does not exist.", op("disband red"));
		assertEquals("That team does not exist.", op("add x alice true"));
	}

	@Test
	void teamChat()
	{
		// Chat reaches all three members but not dave, and the sender's rank mark is put before
		// the name.
		t("alice", "create red");
		joinTeam("alice", "bob");
		joinTeam("alice", "carol");
		t("alice", "promote bob");
		l.run("carol", "msg_team hello all");
		for (String p : new String[] { "alice", "bob", "carol" })
			assertEquals("[team] carol: hello all", last(p));
		assertTrue(l.join("dave").messages.isEmpty());
		l.run("alice", "msg_team hi");
		assertEquals("[team] \u25C6 alice: hi", last("carol"));
		l.run("bob", "msg_team yo");
		assertEquals("[team] \u25C7 bob: yo", last("alice"));
	}

	@Test
	void teamDataSurvivesRestartAndSyncs()
	{
		// Boots again on the client side so that CLIENT_TEAMS and the sync packets can be checked.
		boot(Dist.CLIENT);
		t("alice", "create red \"Red Team\"");
		joinTeam("alice", "bob");
		l.restart();
		// Clearing CLIENT_TEAMS after the restart means the entries read below must come from a
		// sync after the restart.
		TeamHelper.CLIENT_TEAMS.clear();
		// This must equal the id the team stored for bob, since the membership check below looks
		// it up.
		UUID bob = UUID.nameUUIDFromBytes("OfflinePlayer:bob".getBytes());
		assertEquals("red ['Red Team']\n\u25C6 alice\nbob", t("alice", "info"));
		assertEquals(1, sent(PacketTeamSync.class, "alice"));
		PlayerTeam client = TeamHelper.CLIENT_TEAMS.get("red");
		assertEquals(l.join("alice").func_110124_au(), client.getLeader());
		assertTrue(client.getMembers().contains(bob));
		assertEquals("red", Function.getPlayerTeamID(l.join("alice")));
		assertEquals("Red Team", Function.getTeamDisplayName("red"));
		assertEquals("bob", NameHelper.getLastKnownUsername(bob));
		int before = Loader.SENT.size();
		// A name sync with bob's current name records exactly one send.
		NetworkHandler.sendToServer(new PacketNameSync(bob, "bob"));
		assertEquals(before + 1, Loader.SENT.size());
		// The empty-name request adds at least two records, and the record at index before + 2 is
		// expected to be a PacketNameSync addressed to alice.
		NetworkHandler.sendToServer(new PacketNameSync(bob, ""));
		assertTrue(Loader.SENT.get(before + 2).message instanceof PacketNameSync);
		assertEquals(l.join("alice"), Loader.SENT.get(before + 2).player);
	}
}
