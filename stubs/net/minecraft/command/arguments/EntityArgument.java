// Stand-in for Minecraft's EntityArgument for players: a player name or @s, @p, @a; resolved against the online players when the command runs.
package net.minecraft.command.arguments;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.ISuggestionProvider;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Unlike Minecraft, where the argument yields a selector object, this stub yields the raw selector
 * or name string, and func_197090_e resolves it when the command runs.
 */
public class EntityArgument implements ArgumentType<String>
{
	private static final SimpleCommandExceptionType NOT_FOUND = new SimpleCommandExceptionType(() -> "No player was found");
	private static final SimpleCommandExceptionType TOO_MANY = new SimpleCommandExceptionType(() -> "Only one player is allowed, but the provided selector allows more than one");
	private static final SimpleCommandExceptionType BAD_SELECTOR = new SimpleCommandExceptionType(() -> "Unknown selector type");

	public static EntityArgument func_197096_c()
	{
		return new EntityArgument();
	}

	public static EntityArgument func_197094_d()
	{
		return new EntityArgument();
	}

	public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException
	{
		Collection<ServerPlayerEntity> players = func_197090_e(context, name);
		// Minecraft's single-player variant rejects @a when the command is parsed; here both
		// factories build the same argument, so @a passes whenever exactly one player is online.
		if (players.size() > 1) throw TOO_MANY.create();
		return players.iterator().next();
	}

	public static Collection<ServerPlayerEntity> func_197090_e(CommandContext<CommandSource> context, String name) throws CommandSyntaxException
	{
		String selector = context.getArgument(name, String.class);
		CommandSource source = context.getSource();
		List<ServerPlayerEntity> online = source.func_197028_i().func_184103_al().func_181057_v();
		List<ServerPlayerEntity> found = new ArrayList<>();
		if (selector.equals("@a")) found.addAll(online);
		else if (selector.equals("@s") || selector.equals("@p"))
		{
			// @p takes the source's own player, or else the first online player; Minecraft picks
			// the player nearest the source's position.
			if (source.func_197022_f() instanceof ServerPlayerEntity) found.add((ServerPlayerEntity) source.func_197022_f());
			else if (selector.equals("@p") && !online.isEmpty()) found.add(online.get(0));
		}
		else
		{
			ServerPlayerEntity player = source.func_197028_i().func_184103_al().func_152612_a(selector);
			if (player != null) found.add(player);
		}
		if (found.isEmpty()) throw NOT_FOUND.create();
		return found;
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException
	{
		if (reader.canRead() && reader.peek() == '@')
		{
			int start = reader.getCursor();
			reader.skip();
			String type = reader.readUnquotedString();
			// Only @a, @s and @p are accepted, with no [arguments]; Minecraft also accepts @e and
			// @r.
			if (!type.equals("a") && !type.equals("s") && !type.equals("p"))
			{
				reader.setCursor(start);
				throw BAD_SELECTOR.createWithContext(reader);
			}
			return "@" + type;
		}
		return reader.readUnquotedString();
	}

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
	{
		List<String> names = new ArrayList<>();
		if (context.getSource() instanceof CommandSource)
			for (ServerPlayerEntity player : ((CommandSource) context.getSource()).func_197028_i().func_184103_al().func_181057_v())
				names.add(player.func_200200_C_().getString());
		return ISuggestionProvider.func_197005_b(names, builder);
	}
}
