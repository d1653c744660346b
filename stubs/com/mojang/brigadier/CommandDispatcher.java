// Stand-in for Brigadier's CommandDispatcher: registers command trees, runs a line through them and suggests the word being typed.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S>
{
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(() -> "Unknown or incomplete command");
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(() -> "Incorrect argument for command");
	private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(() -> "Expected whitespace to end one argument, but found trailing data");

	private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command)
	{
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	// Walks the line word by word: at each node the first usable child that parses the next word is taken.
	public ParseResults<S> parse(String input, S source)
	{
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		CommandNode<S> suggestNode = root;
		int suggestStart = 0;
		CommandSyntaxException error = null;
		walk:
		while (true)
		{
			suggestNode = node;
			suggestStart = reader.getCursor();
			if (!reader.canRead())
				break;
			CommandSyntaxException failure = null;
			// Takes the first usable child that parses, unlike Brigadier, which tries every
			// relevant child and keeps the best result.
			for (CommandNode<S> child : node.getChildren())
			{
				if (!child.canUse(source))
					continue;
				reader.setCursor(suggestStart);
				try
				{
					Object value = child.parse(reader);
					if (value == null)
						continue;
					if (reader.canRead() && reader.peek() != ' ')
						throw EXPECTED_SEPARATOR.createWithContext(reader);
					if (child.getType() != null)
						arguments.put(child.getName(), value);
					node = child;
					if (!reader.canRead())
						break walk;
					reader.skip();
					continue walk;
				}
				catch (CommandSyntaxException e)
				{
					failure = e;
				}
			}
			reader.setCursor(suggestStart);
			error = failure != null ? failure : (node == root ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT).createWithContext(reader);
			break;
		}
		return new ParseResults<>(input, source, arguments, node, suggestNode, suggestStart, error);
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException
	{
		if (parse.error != null)
			throw parse.error;
		if (parse.node.getCommand() == null)
		{
			StringReader reader = new StringReader(parse.input);
			reader.setCursor(parse.input.length());
			throw UNKNOWN_COMMAND.createWithContext(reader);
		}
		return parse.node.getCommand().run(new CommandContext<>(parse.source, parse.arguments));
	}

	public int execute(String input, S source) throws CommandSyntaxException
	{
		return execute(parse(input, source));
	}

	// Suggests, for the word being typed, the usable literals it starts and the values its argument types list.
	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse)
	{
		CommandContext<S> context = new CommandContext<>(parse.source, parse.arguments);
		List<Suggestion> list = new ArrayList<>();
		List<String> seen = new ArrayList<>();
		for (CommandNode<S> child : parse.suggestNode.getChildren())
		{
			if (!child.canUse(parse.source))
				continue;
			SuggestionsBuilder builder = new SuggestionsBuilder(parse.input, parse.suggestStart);
			Suggestions found;
			if (child.getType() == null)
				found = child.getName().startsWith(builder.getRemaining()) ? builder.suggest(child.getName()).build() : builder.build();
			else
				found = child.getType().listSuggestions(context, builder).join();
			for (Suggestion suggestion : found.getList())
			{
				if (!seen.contains(suggestion.getText()))
				{
					seen.add(suggestion.getText());
					list.add(suggestion);
				}
			}
		}
		// Sorted case-sensitively, unlike Brigadier, which orders merged suggestions ignoring
		// case.
		list.sort(Comparator.comparing(Suggestion::getText));
		return CompletableFuture.completedFuture(new Suggestions(list));
	}
}
