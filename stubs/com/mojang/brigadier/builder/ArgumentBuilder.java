// Stand-in for Brigadier's ArgumentBuilder: collects a node's children, command and requirement, then builds the node.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>>
{
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	protected Command<S> command;
	protected Predicate<S> requirement = source -> true;

	protected abstract T getThis();

	protected abstract CommandNode<S> createNode();

	public T then(ArgumentBuilder<S, ?> argument)
	{
		arguments.add(argument);
		return getThis();
	}

	public T executes(Command<S> command)
	{
		this.command = command;
		return getThis();
	}

	public T requires(Predicate<S> requirement)
	{
		this.requirement = requirement;
		return getThis();
	}

	public CommandNode<S> build()
	{
		CommandNode<S> node = createNode();
		// Children are built only now, unlike Brigadier, which builds each child when then is
		// called.
		for (ArgumentBuilder<S, ?> argument : arguments)
			node.addChild(argument.build());
		return node;
	}
}
