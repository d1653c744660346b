// Stand-in for Brigadier's BoolArgumentType: a true/false argument.
package com.mojang.brigadier.arguments;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class BoolArgumentType implements ArgumentType<Boolean>
{
	public static BoolArgumentType bool()
	{
		return new BoolArgumentType();
	}

	public static boolean getBool(CommandContext<?> context, String name)
	{
		return context.getArgument(name, Boolean.class);
	}

	@Override
	public Boolean parse(StringReader reader) throws CommandSyntaxException
	{
		return reader.readBoolean();
	}

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
	{
		if ("true".startsWith(builder.getRemaining().toLowerCase()))
			builder.suggest("true");
		if ("false".startsWith(builder.getRemaining().toLowerCase()))
			builder.suggest("false");
		return builder.buildFuture();
	}
}
