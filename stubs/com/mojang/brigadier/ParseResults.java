// Stand-in for Brigadier's ParseResults: how far a line got through the command tree, for running it or suggesting.
package com.mojang.brigadier;

import java.util.Map;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S>
{
	final String input;
	final S source;
	final Map<String, Object> arguments;
	final CommandNode<S> node;
	final CommandNode<S> suggestNode;
	final int suggestStart;
	final CommandSyntaxException error;

	ParseResults(String input, S source, Map<String, Object> arguments, CommandNode<S> node, CommandNode<S> suggestNode, int suggestStart, CommandSyntaxException error)
	{
		this.input = input;
		this.source = source;
		this.arguments = arguments;
		this.node = node;
		this.suggestNode = suggestNode;
		this.suggestStart = suggestStart;
		this.error = error;
	}
}
