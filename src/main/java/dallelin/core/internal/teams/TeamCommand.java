/*
 * Registers three Brigadier command trees on a server dispatcher and runs each subcommand through
 * a static handler that reads and changes team state via TeamHelper and PlayerTeam. spc_teams lets
 * a player create, rename, invite to, join, leave and disband their own team, manage its ranks and
 * leader, list all teams or show one team's roster. spc_teams_sysadmin lets operators do the same
 * to any team and any players, and msg_team sends chat to the sender's online teammates. The only
 * state kept here is the invite cache, which invite writes and accept reads and clears. Every
 * handler returns 0 whatever the outcome and reports results only as feedback or error messages.
 */
package dallelin.core.internal.teams;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.command.arguments.ArgumentSerializer;
import net.minecraft.command.arguments.ArgumentTypes;
import net.minecraft.command.arguments.ComponentArgument;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.command.arguments.MessageArgument;
import net.minecraft.command.arguments.ResourceLocationArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.NameHelper;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketTeamIdSync;

public class TeamCommand
{
	/** Strings **/
	private static final TranslationTextComponent CREATE_TEAM_SUCCESS = new TranslationTextComponent("shetiphiancore.team.create.success");
	private static final TranslationTextComponent CREATE_TEAM_FAIL_IN_TEAM = new TranslationTextComponent("shetiphiancore.team.create.fail.inteam");
	private static final TranslationTextComponent CREATE_TEAM_FAIL_EXISTS = new TranslationTextComponent("shetiphiancore.team.create.fail.exists");
	/**
	 * Keys held as plain strings take arguments, so a new TranslationTextComponent is built for
	 * each message; the keys built once as shared components are sent without arguments.
	 */
	private static final String RENAME_SUCCESS = "shetiphiancore.team.rename.success";
	private static final TranslationTextComponent RENAME_FAIL = new TranslationTextComponent("shetiphiancore.team.rename.fail.same");
	private static final TranslationTextComponent SEND_INVITE_SUCCESS = new TranslationTextComponent("shetiphiancore.team.invite.send.success");
	private static final TranslationTextComponent SEND_INVITE_FAIL_ALREADY_MEMBER = new TranslationTextComponent("shetiphiancore.team.invite.send.fail.member");
	private static final String SEND_INVITE_FAIL_PENDING = "shetiphiancore.team.invite.send.fail.pending";
	private static final String INVITE_NOTICE = "shetiphiancore.team.invite.receive.notice";
	private static final String ACCEPT_INVITE_SUCCESS = "shetiphiancore.team.invite.accept.success";
	private static final String ACCEPT_INVITE_SUCCESS_NOTICE = "shetiphiancore.team.invite.accept.success.notice";
	private static final TranslationTextComponent ACCEPT_INVITE_FAIL_PERMISSIONS = new TranslationTextComponent("shetiphiancore.team.invite.accept.fail.permissions");
	private static final TranslationTextComponent ACCEPT_INVITE_FAIL_MEMBER = new TranslationTextComponent("shetiphiancore.team.invite.accept.fail.member");
	private static final TranslationTextComponent ACCEPT_INVITE_FAIL_IN_TEAM = new TranslationTextComponent("shetiphiancore.team.invite.accept.fail.inteam");
	private static final TranslationTextComponent ACCEPT_INVITE_FAIL_NO_INVITE = new TranslationTextComponent("shetiphiancore.team.invite.accept.fail.noinvite");
	private static final TranslationTextComponent LEAVE_SUCCESS = new TranslationTextComponent("shetiphiancore.team.leave.success");
	private static final String LEAVE_SUCCESS_NOTICE = "shetiphiancore.team.leave.success.notice";
	private static final TranslationTextComponent LEAVE_FAILED_LEADER = new TranslationTextComponent("shetiphiancore.team.leave.fail.leader");
	private static final TranslationTextComponent KICK_SUCCESS = new TranslationTextComponent("shetiphiancore.team.kick.success");
	private static final TranslationTextComponent KICK_SUCCESS_NOTICE = new TranslationTextComponent("shetiphiancore.team.kick.success.notice");
	private static final TranslationTextComponent KICK_FAIL_RANK = new TranslationTextComponent("shetiphiancore.team.kick.fail.rank");
	private static final TranslationTextComponent KICK_FAIL_WRONG_TEAM = new TranslationTextComponent("shetiphiancore.team.kick.fail.team");
	private static final TranslationTextComponent PROMOTE_SUCCESS = new TranslationTextComponent("shetiphiancore.team.rank.promote.success");
	private static final TranslationTextComponent PROMOTED = new TranslationTextComponent("shetiphiancore.team.rank.promote.success.notice");
	private static final TranslationTextComponent PROMOTE_FAIL_ALREADY_MANAGER = new TranslationTextComponent("shetiphiancore.team.rank.promote.fail.manager");
	private static final TranslationTextComponent PROMOTE_FAIL_USER_NOT_IN_TEAM = new TranslationTextComponent("shetiphiancore.team.rank.promote.fail.not_member");
	private static final TranslationTextComponent DEMOTE_SUCCESS = new TranslationTextComponent("shetiphiancore.team.rank.demote.success");
	private static final TranslationTextComponent DEMOTED = new TranslationTextComponent("shetiphiancore.team.rank.demote.success.notice");
	private static final TranslationTextComponent DEMOTE_SELF_SUCCESS = new TranslationTextComponent("shetiphiancore.team.rank.demote.success.self");
	private static final TranslationTextComponent TRANSFER_SUCCESS = new TranslationTextComponent("shetiphiancore.team.transfer.success");
	private static final String TRANSFER_SUCCESS_NOTICE = "shetiphiancore.team.transfer.success.notice";
	private static final TranslationTextComponent TRANSFER_FAIL_SAME = new TranslationTextComponent("shetiphiancore.team.transfer.fail.same");
	private static final String DISBAND_SUCCESS = "shetiphiancore.team.disband.success";
	private static final TranslationTextComponent NO_TEAMS = new TranslationTextComponent("shetiphiancore.team.no_teams");
	private static final TranslationTextComponent TEAM_HAS_NO_MEMBERS = new TranslationTextComponent("shetiphiancore.team.members.empty");
	private static final TranslationTextComponent TEAM_DOESNT_EXIST = new TranslationTextComponent("shetiphiancore.team.members.error.noteam");
	private static final TranslationTextComponent YOUR_NOT_IN_A_TEAM = new TranslationTextComponent("shetiphiancore.team.error.no_team");
	private static final TranslationTextComponent YOUR_NOT_THE_TEAM_LEADER = new TranslationTextComponent("shetiphiancore.team.error.not_leader");
	private static final TranslationTextComponent YOUR_NOT_A_TEAM_MANAGER = new TranslationTextComponent("shetiphiancore.team.error.not_manager.self");
	private static final TranslationTextComponent PLAYER_NOT_A_TEAM_MANAGER = new TranslationTextComponent("shetiphiancore.team.error.not_manager.other");

	/**
	 * Operator-command keys; each is formatted when used with arguments such as the team id,
	 * display names or a count.
	 */
	private static final String SYSADMIN_CREATE_TEAM = "shetiphiancore.team.sysadmin.create.success";
	private static final String SYSADMIN_RENAME_SUCCESS = "shetiphiancore.team.sysadmin.rename.success";
	private static final String SYSADMIN_KICK_SUCCESS = "shetiphiancore.team.sysadmin.kick.success";
	private static final String SYSADMIN_KICKED_FROM_TEAM = "shetiphiancore.team.sysadmin.kick.inform";
	private static final String SYSADMIN_ADD_SUCCESS = "shetiphiancore.team.sysadmin.add.success";
	private static final String SYSADMIN_ADDED_TO_TEAM = "shetiphiancore.team.sysadmin.add.inform";
	private static final String SYSADMIN_TRANSFER_SUCCESS = "shetiphiancore.team.sysadmin.transfer.success";
	private static final String SYSADMIN_DISBAND_SUCCESS = "shetiphiancore.team.sysadmin.disband.success";
	private static final String SYSADMIN_TEAM_DISBANDED = "shetiphiancore.team.sysadmin.disband.inform";

	/**
	 * Pending invites, keyed by the invited player and holding the inviting team and the player
	 * who sent the invite. Entries lapse fifteen minutes after being written, matching the 15
	 * shown in the invite notice. Each key holds one entry, so a player can have only one pending
	 * invite at a time, from any team. Keys are player entity objects rather than UUIDs.
	 */
	private static final Cache<ServerPlayerEntity, Pair<PlayerTeam, PlayerEntity>> INVITE_CACHE = CacheBuilder.newBuilder().expireAfterWrite(15, TimeUnit.MINUTES).build();

	/**
	 * Prefix glyphs, each with a trailing space, put before the leader's and managers' names in
	 * info output and in team chat.
	 */
	private static final String RANK_LEADER = "\u25C6 ";
	private static final String RANK_MANAGER = "\u25C7 ";

	/**
	 * Registers TeamArgument with its serializer under the id shetiphiancore:team_string.
	 * ArgumentSerializer builds instances through the no-argument constructor, since the type has
	 * no settings.
	 */
	public static void registerArguments()
	{
		ArgumentTypes.func_218136_a("shetiphiancore:team_string", TeamArgument.class, new ArgumentSerializer<>(TeamArgument::new));
	}

	/**
	 * Builds the player, operator and team-chat command roots. Each executes lambda only pulls the
	 * parsed arguments out of the context and passes them to a handler, so all team rules live in
	 * the handlers.
	 */
	public static void register(CommandDispatcher<CommandSource> dispatcher)
	{
		// The player root has no requires, so anyone may run it; rank checks happen in the
		// handlers. Optional trailing arguments are made by putting executes on both a node and
		// its child. Create with only a teamId falls back to the id's path as display name, and
		// info with no teamId shows the sender's own team.
		dispatcher.register(Commands.func_197057_a("spc_teams")
			.then( Commands.func_197057_a("create")
				.then( Commands.func_197056_a("teamId", ResourceLocationArgument.func_197197_a())
					.executes( context -> createTeam(context.getSource(), ResourceLocationArgument.func_197195_e(context, "teamId")) )
					.then( Commands.func_197056_a("displayName", ComponentArgument.func_197067_a())
						.executes( context -> createTeam(context.getSource(), ResourceLocationArgument.func_197195_e(context, "teamId"), ComponentArgument.func_197068_a(context, "displayName")) )
					)
				)
			)
			.then( Commands.func_197057_a("rename")
				.then( Commands.func_197056_a("displayName", ComponentArgument.func_197067_a())
					.executes( context -> rename(context.getSource(), ComponentArgument.func_197068_a(context, "displayName")) )
				)
			)
			.then( Commands.func_197057_a("invite")
				.then( Commands.func_197056_a("player", EntityArgument.func_197096_c())
					.executes( context -> invite(context.getSource(), EntityArgument.func_197089_d(context, "player")) )
				)
			)
			.then( Commands.func_197057_a("accept")
				.executes( context -> accept(context.getSource()) )
			)
			.then( Commands.func_197057_a("leave")
				.executes( context -> leave(context.getSource()) )
			)
			.then( Commands.func_197057_a("kick")
				.then( Commands.func_197056_a("player", EntityArgument.func_197096_c())
					.executes( context -> kick(context.getSource(), EntityArgument.func_197089_d(context, "player")) )
				)
			)
			.then( Commands.func_197057_a("promote")
				.then( Commands.func_197056_a("player", EntityArgument.func_197096_c())
					.executes( context -> promote(context.getSource(), EntityArgument.func_197089_d(context, "player")) )
				)
			)
			.then( Commands.func_197057_a("demote")
				.then( Commands.func_197056_a("player", EntityArgument.func_197096_c())
					.executes( context -> demote(context.getSource(), EntityArgument.func_197089_d(context, "player")) )
				)
			)
			.then( Commands.func_197057_a("transfer")
				.then( Commands.func_197056_a("player", EntityArgument.func_197096_c())
					.executes( context -> transfer(context.getSource(), EntityArgument.func_197089_d(context, "player")) )
				)
			)
			.then( Commands.func_197057_a("disband")
				.executes( context -> disband(context.getSource()) )
			)
			.then( Commands.func_197057_a("teams")
				.executes( context -> teams(context.getSource()) )
			)
			.then( Commands.func_197057_a("info")
				.executes( context -> info(context.getSource(), null) )
				.then( Commands.func_197056_a("teamId", new TeamArgument())
					.executes( context -> info(context.getSource(), TeamArgument.get(context, "teamId")) )
				)
			)
		);

		// Permission level 2 limits these subcommands to operators.
		dispatcher.register(Commands.func_197057_a("spc_teams_sysadmin")
			.requires(source -> source.func_197034_c(2))
			.then(Commands.func_197057_a("create")
				.then(Commands.func_197056_a("teamId", ResourceLocationArgument.func_197197_a())
					.executes((context) -> sysadmin_createTeam(context.getSource(), ResourceLocationArgument.func_197195_e(context, "teamId")))
					.then(Commands.func_197056_a("displayName", ComponentArgument.func_197067_a())
						.executes((context) -> sysadmin_createTeam(context.getSource(), ResourceLocationArgument.func_197195_e(context, "teamId"), ComponentArgument.func_197068_a(context, "displayName")))
					)
				)
			)
			.then(Commands.func_197057_a("rename")
				.then(Commands.func_197056_a("teamId", new TeamArgument())
					.then(Commands.func_197056_a("displayName", ComponentArgument.func_197067_a())
						.executes((context) -> sysadmin_rename(context.getSource(), TeamArgument.get(context, "teamId"), ComponentArgument.func_197068_a(context, "displayName")))
					)
				)
			)
			.then(Commands.func_197057_a("kick")
				.then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
					.then(Commands.func_197056_a("inform", BoolArgumentType.bool())
						.executes((context) -> sysadmin_kick(context.getSource(), EntityArgument.func_197090_e(context, "players"), BoolArgumentType.getBool(context, "inform")))
					)
				)
			)
			.then(Commands.func_197057_a("add")
				.then(Commands.func_197056_a("teamId", new TeamArgument())
					.then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
						.then(Commands.func_197056_a("force", BoolArgumentType.bool())
							.executes((context) -> sysadmin_add(context.getSource(), TeamArgument.get(context, "teamId"), EntityArgument.func_197090_e(context, "players"), BoolArgumentType.getBool(context, "force")))
						)
					)
				)
			)
			.then(Commands.func_197057_a("transfer")
				.then(Commands.func_197056_a("teamId", new TeamArgument())
					.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
						.then(Commands.func_197056_a("force", BoolArgumentType.bool())
							.executes((context) -> sysadmin_transfer(context.getSource(), TeamArgument.get(context, "teamId"), EntityArgument.func_197089_d(context, "player"), BoolArgumentType.getBool(context, "force")))
						)
					)
				)
			)
			.then(Commands.func_197057_a("disband")
				.then(Commands.func_197056_a("teamId", new TeamArgument())
					.executes((context) -> sysadmin_disband(context.getSource(), TeamArgument.get(context, "teamId")))
				)
			)
		);

		// Team chat takes the rest of the input as a MessageArgument, which is resolved against
		// the source before teamMessage gets it.
		dispatcher.register(Commands.func_197057_a("msg_team")
			.then(Commands.func_197056_a("message", MessageArgument.func_197123_a() )
				.executes( context -> teamMessage(context.getSource(), MessageArgument.func_197124_a(context, "message")) )
			)
		);
	}

	/**
	 * Overload used when no display name is given: the id's path becomes the plain-text name, so
	 * foo:red becomes red.
	 */
	private static int createTeam(CommandSource source, ResourceLocation teamId)
	{
		return createTeam(source, teamId, new StringTextComponent(teamId.func_110623_a()));
	}

	/**
	 * Creates a team with the executing player passed to PlayerTeam.create. Only the path of the
	 * resource location is used as the team id, so a:red and b:red map to the same team, and the
	 * second is refused as existing. A non-player source falls through and gets no message.
	 */
	private static int createTeam(CommandSource source, ResourceLocation teamId, ITextComponent displayName)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;

			// The existence check comes first, so a player already in a team who names a taken id
			// gets the exists error rather than the in-team one.
			if ( !TeamHelper.doesTeamExist(teamId.func_110623_a()) )
			{
				if (TeamHelper.getTeam(executor) == null) //Player is not in a Team, create one
				{
					PlayerTeam.create(teamId.func_110623_a(), executor, displayName);
					source.func_197030_a(CREATE_TEAM_SUCCESS, false);
				}
				else source.func_197021_a(CREATE_TEAM_FAIL_IN_TEAM);
			}
			else source.func_197021_a(CREATE_TEAM_FAIL_EXISTS);
		}

		return 0;
	}

	/**
	 * Renames the sender's team; only a manager may do it. A false from changeDisplayName is
	 * reported with the rename failure, and a non-player source gets no message.
	 */
	private static int rename(CommandSource source, ITextComponent displayName)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.func_110124_au()))
				{
					// Read before the change, so the success message can show both the old name
					// and the new one.
					ITextComponent oldName = eTeam.getDisplayName();
					if (eTeam.changeDisplayName(displayName))
					{
						IFormattableTextComponent message = new TranslationTextComponent(RENAME_SUCCESS, oldName, eTeam.getDisplayName());
						source.func_197030_a(message, false);
					}
					else source.func_197021_a(RENAME_FAIL);
				}
				else source.func_197021_a(YOUR_NOT_A_TEAM_MANAGER);
			}
			else source.func_197021_a(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Sends an invite to target from a manager of the sender's team. The pending-invite check runs
	 * before the membership check, so a target with any pending invite gets the pending error
	 * naming that invite's team, even if they are already in the sender's team. On success the
	 * target gets the notice, the cache stores this team and this sender, and the sender gets
	 * feedback.
	 */
	private static int invite(CommandSource source, ServerPlayerEntity target)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.func_110124_au()))
				{
					//See if there is an existing invite
					Pair<PlayerTeam, PlayerEntity> cachedInvite = INVITE_CACHE.getIfPresent(target);

					if (cachedInvite == null)
					{
						// Compares team equality, so a target in no team or in another team
						// passes; being in another team only blocks the later accept.
						if (!eTeam.equals(TeamHelper.getTeam(target.func_110124_au()))) //Ensure the Player is not already in the Team
						{
							// Arguments are the team name, the accept command text and the
							// 15-minute lifetime of the cache entry.
							IFormattableTextComponent invite = new TranslationTextComponent(INVITE_NOTICE, eTeam.getDisplayName(), "'/spc_teams accept'", 15);
							target.func_145747_a(invite, Util.field_240973_b_);
							INVITE_CACHE.put(target, Pair.of(eTeam, executor));
							source.func_197030_a(SEND_INVITE_SUCCESS, false);
						}
						else source.func_197021_a(SEND_INVITE_FAIL_ALREADY_MEMBER);
					}
					else
					{
						IFormattableTextComponent invite = new TranslationTextComponent(SEND_INVITE_FAIL_PENDING, cachedInvite.getLeft().getDisplayName());
						source.func_197021_a(invite);
					}
				}
				else source.func_197021_a(YOUR_NOT_A_TEAM_MANAGER);
			}
			else source.func_197021_a(YOUR_NOT_IN_A_TEAM);

		}

		return 0;
	}

	private static int accept(CommandSource source)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;
			// The cached invite is removed once accepted. A refused one stays until expiry, and no
			// new invite can be sent to this player until it lapses.
			Pair<PlayerTeam, PlayerEntity> cachedInvite = INVITE_CACHE.getIfPresent(executor);

			if (cachedInvite != null)
			{
				// With an invite present there are three outcomes: a sender in no team goes on;
				// one already in the inviting team gets the member error; one in another team gets
				// the in-team error. The invite stays cached in both error cases.
				PlayerTeam eTeam = TeamHelper.getTeam(executor);

				if (eTeam == null)
				{
					PlayerTeam team = cachedInvite.getLeft();

					//Check to see if the Inviter is still valid
					if (team.isManager(cachedInvite.getRight().func_110124_au()))
					{
						// Existing members are notified before the joiner is added, so the join
						// notice reaches them and not the joiner, who gets the accept feedback
						// instead. If the inviter no longer passes isManager, the accept is
						// refused and the invite stays until it expires.
						notifyTeam(source.func_197028_i(), team.getMembers(), executor, true);
						team.add(executor);
						INVITE_CACHE.invalidate(executor);

						IFormattableTextComponent invite = new TranslationTextComponent(ACCEPT_INVITE_SUCCESS, team.getDisplayName());
						source.func_197030_a(invite, false);
					}
					else source.func_197021_a(ACCEPT_INVITE_FAIL_PERMISSIONS);
				}
				else if (eTeam.equals(cachedInvite.getLeft())) source.func_197021_a(ACCEPT_INVITE_FAIL_MEMBER);
				else source.func_197021_a(ACCEPT_INVITE_FAIL_IN_TEAM);
			}
			else source.func_197021_a(ACCEPT_INVITE_FAIL_NO_INVITE);
		}

		return 0;
	}

	/**
	 * Removes the sender from their team unless they are its leader. In this command set a leader
	 * can only stop leading through transfer or disband.
	 */
	private static int leave(CommandSource source)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				UUID eId = executor.func_110124_au();

				if (!eId.equals(eTeam.getLeader()))
				{
					eTeam.leave(executor);
					source.func_197030_a(LEAVE_SUCCESS, false);
					// Runs after leave, so the notice goes to whoever is in the member list at
					// that point.
					notifyTeam(source.func_197028_i(), eTeam.getMembers(), executor, false);
				}
				else source.func_197021_a(LEAVE_FAILED_LEADER);
			}
			else source.func_197021_a(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Sends a join or leave notice naming player to each online player whose UUID is in members;
	 * offline members get nothing. The test is a List.contains for each online player, so the work
	 * grows with the online count times team size.
	 */
	private static void notifyTeam(MinecraftServer server, List<UUID> members, ServerPlayerEntity player, boolean joining)
	{
		IFormattableTextComponent message = new TranslationTextComponent(joining ? ACCEPT_INVITE_SUCCESS_NOTICE : LEAVE_SUCCESS_NOTICE, player.func_145748_c_());

		server.func_184103_al().func_181057_v().forEach( serverPlayerEntity -> {
			if (members.contains(serverPlayerEntity.func_110124_au())) serverPlayerEntity.func_145747_a(message, Util.field_240973_b_);
		});
	}

	/**
	 * Kicks target from the sender's team. A sender naming themselves is routed to leave, so the
	 * leader rule and the leave notice apply. Unlike leave, a kick sends no notice to the rest of
	 * the team; only the target and the sender are told.
	 */
	private static int kick(CommandSource source, ServerPlayerEntity target)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;

			if (executor.equals(target)) return leave(source);

			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				UUID eID = executor.func_110124_au();

				if (eTeam.equals(TeamHelper.getTeam(target.func_110124_au())))
				{
					// The leader may kick any member, but a manager may kick only members who are
					// not managers. Example: a manager kicking another manager fails both clauses
					// and gets the rank error, while the leader kicking that same manager passes
					// the first clause.
					if (eID.equals(eTeam.getLeader()) || (eTeam.isManager(eID) && !eTeam.isManager(target.func_110124_au())))
					{
						eTeam.kick(target);
						target.func_145747_a(KICK_SUCCESS_NOTICE, Util.field_240973_b_);
						source.func_197030_a(KICK_SUCCESS, false);
					}
					else source.func_197021_a(KICK_FAIL_RANK);
				}
				else source.func_197021_a(KICK_FAIL_WRONG_TEAM);
			}
			else source.func_197021_a(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Promotes a member of the sender's team; the sender must pass isManager. A false from promote
	 * is reported as the target already being a manager.
	 */
	private static int promote(CommandSource source, ServerPlayerEntity target)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.func_110124_au()))
				{
					// Membership is checked here before promote, so a player outside the team gets
					// its own error.
					if (eTeam.getMembers().contains(target.func_110124_au()))
					{
						if (eTeam.promote(target))
						{
							target.func_145747_a(PROMOTED, Util.field_240973_b_);
							source.func_197030_a(PROMOTE_SUCCESS, false);
						}
						else source.func_197021_a(PROMOTE_FAIL_ALREADY_MANAGER);
					}
					else source.func_197021_a(PROMOTE_FAIL_USER_NOT_IN_TEAM);
				}
				else source.func_197021_a(YOUR_NOT_A_TEAM_MANAGER);
			}
			else source.func_197021_a(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Demotes target; the sender must pass isManager. Unlike promote, there is no separate
	 * membership check, so any false from demote, a non-member included, is reported as the player
	 * not being a manager. A sender who demotes themselves gets the self-demotion message and no
	 * separate notice.
	 */
	private static int demote(CommandSource source, ServerPlayerEntity target)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (eTeam.isManager(executor.func_110124_au()))
				{
					if (eTeam.demote(target))
					{
						if (executor.equals(target)) source.func_197030_a(DEMOTE_SELF_SUCCESS, false);
						else
						{
							target.func_145747_a(DEMOTED, Util.field_240973_b_);
							source.func_197030_a(DEMOTE_SUCCESS, false);
						}
					}
					else source.func_197021_a(PLAYER_NOT_A_TEAM_MANAGER);
				}
				else source.func_197021_a(YOUR_NOT_A_TEAM_MANAGER);
			}
			else source.func_197021_a(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Hands leadership to target. Only the current leader may do it, and the target must already
	 * be in getManagers, so a non-member never reaches transfer. A false from transfer is reported
	 * with the transfer failure.
	 */
	private static int transfer(CommandSource source, ServerPlayerEntity target)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (executor.func_110124_au().equals(eTeam.getLeader()))
				{
					if (eTeam.getManagers().contains(target.func_110124_au()))
					{
						if (eTeam.transfer(target))
						{
							IFormattableTextComponent message = new TranslationTextComponent(TRANSFER_SUCCESS_NOTICE, eTeam.getDisplayName());
							target.func_145747_a(message, Util.field_240973_b_);
							source.func_197030_a(TRANSFER_SUCCESS, false);
						}
						else source.func_197021_a(TRANSFER_FAIL_SAME);
					}
					else source.func_197021_a(PLAYER_NOT_A_TEAM_MANAGER);
				}
				else source.func_197021_a(YOUR_NOT_THE_TEAM_LEADER);
			}
			else source.func_197021_a(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Lets the leader delete their team.
	 */
	private static int disband(CommandSource source)
	{
		Entity e = source.func_197022_f();

		if (e instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity executor = (ServerPlayerEntity)e;
			PlayerTeam eTeam = TeamHelper.getTeam(executor);

			if (eTeam != null)
			{
				if (executor.func_110124_au().equals(eTeam.getLeader()))
				{
					// Built before deleteTeam, because the display name is read from the team
					// being deleted.
					IFormattableTextComponent message = new TranslationTextComponent(DISBAND_SUCCESS, eTeam.getDisplayName());
					// deleteTeam returns the member UUIDs. Online former members are told through
					// the loop below; the sender gets no other feedback.
					List<UUID> players = TeamHelper.deleteTeam(eTeam.getId());
					source.func_197028_i().func_184103_al().func_181057_v().forEach( serverPlayerEntity -> {
						UUID uuid = serverPlayerEntity.func_110124_au();
						if (players.contains(uuid)) serverPlayerEntity.func_145747_a(message, Util.field_240973_b_);
					});
				}
				else source.func_197021_a(YOUR_NOT_THE_TEAM_LEADER);
			}
			else source.func_197021_a(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Lists every team id with its display name in one message, and works from any source, not
	 * only players. Example with ids red and blue: the header, then ' :: red [...]' and ' :: blue
	 * [...]' on the same line in the set's iteration order, with § formatting codes around each
	 * part and a reset code at the end.
	 */
	private static int teams(CommandSource source)
	{
		Set<String> teams = TeamHelper.getTeams();

		if (!teams.isEmpty())
		{
			StringTextComponent message = new StringTextComponent("\u00A77\u00A7o<teamId> ['<displayName>']\u00A7r");
			teams.forEach( id -> message.func_240702_b_("\u00A75 :: \u00A7f").func_240702_b_(id).func_240702_b_("\u00A77 ['\u00A7f").func_230529_a_(TeamHelper.getTeamDisplayName(id)).func_240702_b_("\u00A77']"));
			message.func_240702_b_("\u00A7r");
			source.func_197030_a(message, false);

			// When the server reports true for this check and the source is a player, the same id
			// set is also sent to that client in a PacketTeamIdSync.
			if (source.func_197028_i().func_71344_c() && source.func_197022_f() instanceof ServerPlayerEntity)
			{
				NetworkHandler.sendToPlayer(new PacketTeamIdSync(teams), (ServerPlayerEntity)source.func_197022_f());
			}
		}
		else source.func_197021_a(NO_TEAMS);

		return 0;
	}

	/**
	 * Shows one team's id, display name and roster; a null teamId means the sender's own team. For
	 * a non-player source with no id, teamId stays null and is passed to doesTeamExist as is.
	 */
	private static int info(CommandSource source, String teamId)
	{
		if (teamId == null)
		{
			Entity e = source.func_197022_f();

			if (e instanceof ServerPlayerEntity)
			{
				ServerPlayerEntity executor = (ServerPlayerEntity)e;
				PlayerTeam eTeam = TeamHelper.getTeam(executor);

				if (eTeam == null)
				{
					source.func_197021_a(YOUR_NOT_IN_A_TEAM);
					return 0;
				}

				teamId = eTeam.getId();
			}
		}

		if (TeamHelper.doesTeamExist(teamId))
		{
			PlayerTeam eTeam = TeamHelper.getTeam(teamId);
			// If the team counts as existing but getTeam returns null, nothing is sent.
			if (eTeam != null)
			{
				IFormattableTextComponent message = new StringTextComponent("\u00A7f").func_240702_b_(teamId).func_240702_b_("\u00A77 ['\u00A7f").func_230529_a_(eTeam.getDisplayName()).func_240702_b_("\u00A77']");
				List<UUID> members = eTeam.getMembers();

				// The roster has up to three lines: the leader, then managers other than the
				// leader, then members who are not managers. A team whose member list is empty
				// gets the no-members text added to the header instead.
				if (!members.isEmpty())
				{
					UUID leader = eTeam.getLeader();

					// A null leader skips the leader line.
					if (leader != null)
					{
						message.func_240702_b_("\n");
						message.func_240702_b_(RANK_LEADER + NameHelper.getLastKnownUsername(leader));
					}

					StringBuilder bldManagers = new StringBuilder();
					eTeam.getManagers().forEach( manager -> {
						// Each name is followed by ', ' and the last separator is cut off below.
						// Example: managers Ann and Bo give 'Ann, Bo, ' (9 chars), cut to the
						// first 7, 'Ann, Bo'.
						if (!manager.equals(leader)) bldManagers.append(NameHelper.getLastKnownUsername(manager)).append(", ");
					});

					if (bldManagers.length() > 0)
					{
						String names = bldManagers.toString();
						names = names.substring(0, names.length() - 2);
						message.func_240702_b_("\n");
						message.func_240702_b_(RANK_MANAGER + names);
					}

					StringBuilder bldMembers = new StringBuilder();
					members.forEach( member -> {
						// Members passing isManager are left out here, since they were listed on
						// the manager line.
						if (!eTeam.isManager(member)) bldMembers.append(NameHelper.getLastKnownUsername(member)).append(", ");
					});

					if (bldMembers.length() > 0)
					{
						String names = bldMembers.toString();
						names = names.substring(0, names.length() - 2);
						message.func_240702_b_("\n");
						message.func_240702_b_(names);
					}
				}
				else message.func_230529_a_(TEAM_HAS_NO_MEMBERS);

				source.func_197030_a(message, false);
			}
		}
		else source.func_197021_a(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * Operator overload without a display name, again using the id's path.
	 */
	private static int sysadmin_createTeam(CommandSource source, ResourceLocation teamId)
	{
		return sysadmin_createTeam(source, teamId, new StringTextComponent(teamId.func_110623_a()));
	}

	/**
	 * Creates a team with null where the player command passes the executor, and refuses an
	 * existing id. The success message passes true as the second feedback argument, where the
	 * player commands pass false.
	 */
	private static int sysadmin_createTeam(CommandSource source, ResourceLocation teamId, ITextComponent displayName)
	{
		if ( !TeamHelper.doesTeamExist(teamId.func_110623_a()) )
		{
			PlayerTeam team = PlayerTeam.create(teamId.func_110623_a(), null, displayName);
			source.func_197030_a(new TranslationTextComponent(SYSADMIN_CREATE_TEAM, team.getId(), team.getDisplayName()), true);
		}
		else source.func_197021_a(CREATE_TEAM_FAIL_EXISTS);

		return 0;
	}

	/**
	 * Renames any team by id. Looks the team up directly in TeamHelper.SAVEDATA.TEAMS, so an id
	 * missing from that map gives the no-team error.
	 */
	private static int sysadmin_rename(CommandSource source, String teamId, ITextComponent displayName)
	{
		PlayerTeam eTeam = TeamHelper.SAVEDATA.TEAMS.get(teamId);

		if (eTeam != null)
		{
			ITextComponent oldName = eTeam.getDisplayName();
			if (eTeam.changeDisplayName(displayName))
			{
				source.func_197030_a(new TranslationTextComponent(SYSADMIN_RENAME_SUCCESS, teamId, oldName, eTeam.getDisplayName()), true);
			}
			else source.func_197021_a(RENAME_FAIL);
		}
		else source.func_197021_a(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * Kicks each selected player from whatever team they are in; players in no team are skipped
	 * and not counted. The AtomicInteger is a counter the lambda can change, and it also decides
	 * whether ', ' goes before the next name. Example: kicking A and B while C has no team gives
	 * count 2 and names ' [A, B]'. If no one was kicked, no feedback is sent.
	 */
	private static int sysadmin_kick(CommandSource source, Collection<ServerPlayerEntity> players, boolean inform)
	{
		AtomicInteger counter = new AtomicInteger();
		IFormattableTextComponent names = new StringTextComponent(" [");

		players.forEach( player -> {
			PlayerTeam current = TeamHelper.getTeam(player);
			if (current != null)
			{
				current.kick(player);

				if (inform)
				{
					IFormattableTextComponent message = new TranslationTextComponent(SYSADMIN_KICKED_FROM_TEAM, current.getDisplayName());
					player.func_145747_a(message, Util.field_240973_b_);
				}

				// Runs after the kick, so the leave notice reaches the team's remaining members.
				// It is sent whatever inform is; inform only controls the message to the kicked
				// player.
				notifyTeam(source.func_197028_i(), current.getMembers(), player, false);

				if (counter.get() > 0) names.func_240702_b_(", ");
				counter.getAndIncrement();
				names.func_230529_a_(player.func_145748_c_());
			}
		});

		if (counter.get() > 0)
		{
			names.func_240702_b_("]");
			source.func_197030_a(new TranslationTextComponent(SYSADMIN_KICK_SUCCESS, counter.get()).func_230529_a_(names), true);
		}

		return 0;
	}

	/**
	 * Adds the selected players to team teamId. Without force, a player already in any team is
	 * skipped silently. With force, that player is first kicked, told, and the old team notified;
	 * setting current to null then sends them into the add branch. So with force, a player already
	 * in the target team is kicked and re-added and gets both messages.
	 */
	private static int sysadmin_add(CommandSource source, String teamId, Collection<ServerPlayerEntity> players, boolean force)
	{
		PlayerTeam team = TeamHelper.SAVEDATA.TEAMS.get(teamId);

		if (team != null)
		{
			AtomicInteger counter = new AtomicInteger();
			IFormattableTextComponent names = new StringTextComponent(" [");

			players.forEach( player -> {
				PlayerTeam current = TeamHelper.getTeam(player);

				if (current != null && force)
				{
					current.kick(player);
					IFormattableTextComponent message = new TranslationTextComponent(SYSADMIN_KICKED_FROM_TEAM, current.getDisplayName());
					player.func_145747_a(message, Util.field_240973_b_);
					notifyTeam(source.func_197028_i(), current.getMembers(), player, false);
					current = null;
				}

				if (current == null)
				{
					// As in accept, the join notice goes out before add, so it reaches the
					// existing members only.
					notifyTeam(source.func_197028_i(), team.getMembers(), player, true);
					team.add(player);
					IFormattableTextComponent message = new TranslationTextComponent(SYSADMIN_ADDED_TO_TEAM, team.getDisplayName());
					player.func_145747_a(message, Util.field_240973_b_);

					if (counter.get() > 0) names.func_240702_b_(", ");
					counter.getAndIncrement();
					names.func_230529_a_(player.func_145748_c_());
				}
			});

			if (counter.get() > 0)
			{
				names.func_240702_b_("]");
				source.func_197030_a(new TranslationTextComponent(SYSADMIN_ADD_SUCCESS, counter.get(), teamId).func_230529_a_(names), true);
			}
		}
		else source.func_197021_a(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * Passes player to transfer on team teamId. If player is in a team and force is false, nothing
	 * happens and no message is sent. With force they are kicked from their current team first,
	 * and unlike sysadmin_add the old team is not notified. A false from transfer is reported with
	 * the transfer failure.
	 */
	private static int sysadmin_transfer(CommandSource source, String teamId, ServerPlayerEntity player, boolean force)
	{
		PlayerTeam team = TeamHelper.SAVEDATA.TEAMS.get(teamId);

		if (team != null)
		{
			PlayerTeam current = TeamHelper.getTeam(player);

			if (current != null && force)
			{
				current.kick(player);
				IFormattableTextComponent message = new TranslationTextComponent(SYSADMIN_KICKED_FROM_TEAM, current.getDisplayName());
				player.func_145747_a(message, Util.field_240973_b_);
				current = null;
			}

			if (current == null)
			{
				if (team.transfer(player))
				{
					IFormattableTextComponent message = new TranslationTextComponent(TRANSFER_SUCCESS_NOTICE, team.getDisplayName());
					player.func_145747_a(message, Util.field_240973_b_);
					source.func_197030_a(new TranslationTextComponent(SYSADMIN_TRANSFER_SUCCESS, teamId, player.func_145748_c_()), true);
				}
				else source.func_197021_a(TRANSFER_FAIL_SAME);
			}
		}
		else source.func_197021_a(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * Deletes any team. The display name is fetched before deleteTeam, while the id still
	 * resolves. The returned member list is used to tell online former members, and the operator
	 * gets a separate success message.
	 */
	private static int sysadmin_disband(CommandSource source, String teamId)
	{
		if (TeamHelper.doesTeamExist(teamId))
		{
			IFormattableTextComponent message = new TranslationTextComponent(SYSADMIN_TEAM_DISBANDED, TeamHelper.getTeamDisplayName(teamId));
			List<UUID> players = TeamHelper.deleteTeam(teamId);
			source.func_197028_i().func_184103_al().func_181057_v().forEach( serverPlayerEntity -> {
				UUID uuid = serverPlayerEntity.func_110124_au();
				if (players.contains(uuid)) serverPlayerEntity.func_145747_a(message, Util.field_240973_b_);
			});

			source.func_197030_a(new TranslationTextComponent(SYSADMIN_DISBAND_SUCCESS, teamId), true);
		}
		else source.func_197021_a(TEAM_DOESNT_EXIST);

		return 0;
	}

	/**
	 * Sends a chat line to each online member of the sender's team, the sender included. The line
	 * is '[team] ', a rank glyph for the leader or a manager (none for others), the sender's
	 * display name, ': ' and the message.
	 */
	private static int teamMessage(CommandSource source, ITextComponent message)
	{
		Entity entity = source.func_197022_f();

		if (entity instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity player = (ServerPlayerEntity)entity;
			PlayerTeam team = TeamHelper.getTeam(player);

			if (team != null)
			{
				// The leader check comes first, so a leader who also appears in getManagers still
				// gets the leader glyph.
				String rank = player.func_110124_au().equals(team.getLeader()) ? RANK_LEADER : (team.getManagers().contains(player.func_110124_au()) ? RANK_MANAGER : "");
				ITextComponent textComponent = (new StringTextComponent("\u00A7a[team]\u00A7r " + rank)).func_230529_a_(player.func_145748_c_()).func_240702_b_("\u00A7a:\u00A7r ").func_230529_a_(message);
				List<UUID> members = team.getMembers();

				source.func_197028_i().func_184103_al().func_181057_v().forEach( serverPlayerEntity -> {
					UUID uuid = serverPlayerEntity.func_110124_au();
					if (members.contains(uuid)) serverPlayerEntity.func_145747_a(textComponent, uuid);
				});
			}
			else source.func_197021_a(YOUR_NOT_IN_A_TEAM);
		}

		return 0;
	}

	/**
	 * Team-id argument: parses one unquoted word and suggests the ids from TeamHelper.getTeams. It
	 * does not check that the id exists; each handler checks that itself.
	 */
	private static class TeamArgument implements ArgumentType<String>
	{
		/**
		 * Reads back the String that parse stored for key.
		 */
		public static String get(CommandContext<CommandSource> context, String key)
		{
			return context.getArgument(key, String.class);
		}

		@Override
		public String parse(StringReader reader)
		{
			// readUnquotedString stops at the first character outside letters, digits, '_', '-',
			// '.' and '+', so an id whose path holds other characters, such as '/', can't be
			// entered here.
			return reader.readUnquotedString();
		}

		@Override
		public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
		{
			// Suggests all team ids, filtered against the text typed so far.
			return ISuggestionProvider.func_197005_b(TeamHelper.getTeams(), builder);
		}
	}
}
