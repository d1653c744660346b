// Stand-in for Minecraft's ISuggestionProvider: suggests the given words that start with what was typed.
package net.minecraft.command;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public interface ISuggestionProvider
{
	static CompletableFuture<Suggestions> func_197005_b(Iterable<String> words, SuggestionsBuilder builder)
	{
		String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
		for (String word : words)
			if (word.toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(word);
		return builder.buildFuture();
	}
}
