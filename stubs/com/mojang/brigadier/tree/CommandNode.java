// Stand-in for Brigadier's command tree node: a literal (no type) or an argument (with its type), its command, requirement and children.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandNode<S>
{
	private final String name;
	private final ArgumentType<?> type;
	private Command<S> command;
	private final Predicate<S> requirement;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

	public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement)
	{
		this.name = name;
		this.type = type;
		this.command = command;
		this.requirement = requirement;
	}

	public String getName()
	{
		return name;
	}

	public ArgumentType<?> getType()
	{
		return type;
	}

	public Command<S> getCommand()
	{
		return command;
	}

	public boolean canUse(S source)
	{
		return requirement.test(source);
	}

	public Collection<CommandNode<S>> getChildren()
	{
		return children.values();
	}

	public void addChild(CommandNode<S> node)
	{
		CommandNode<S> existing = children.get(node.name);
		if (existing == null)
			children.put(node.name, node);
		else
		{
			if (node.command != null)
				existing.command = node.command;
			for (CommandNode<S> child : node.getChildren())
				existing.addChild(child);
		}
	}

	// A literal gives its name when the next word is exactly it, else null; an argument gives its parsed value.
	public Object parse(StringReader reader) throws CommandSyntaxException
	{
		if (type != null)
			return type.parse(reader);
		int start = reader.getCursor();
		// On a mismatch the cursor stays past the word; Brigadier's literal leaves it at the
		// start.
		while (reader.canRead() && reader.peek() != ' ')
			reader.skip();
		return reader.getString().substring(start, reader.getCursor()).equals(name) ? name : null;
	}
}
