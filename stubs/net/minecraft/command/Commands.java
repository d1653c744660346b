// Stand-in for Minecraft's Commands: the server's command dispatcher, the node builders, and running a command line for a source.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.util.text.StringTextComponent;

public class Commands
{
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name)
	{
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type)
	{
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSource> func_197054_a()
	{
		return this.dispatcher;
	}

	/**
	 * Only syntax errors are caught and reported; unlike Minecraft, any other exception thrown by
	 * a command reaches the caller.
	 */
	public int func_197059_a(CommandSource source, String command)
	{
		try
		{
			return this.dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		}
		catch (CommandSyntaxException e)
		{
			source.func_197021_a(new StringTextComponent(e.getMessage()));
			return 0;
		}
	}
}
