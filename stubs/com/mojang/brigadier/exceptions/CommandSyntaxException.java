// Stand-in for Brigadier's CommandSyntaxException: a command error with its message and where in the line it happened.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception
{
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message)
	{
		this(type, message, null, -1);
	}

	/**
	 * The type is ignored, unlike Brigadier, which keeps it for getType.
	 */
	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor)
	{
		super(message.getString(), null, false, false);
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	@Override
	public String getMessage()
	{
		if (input == null || cursor < 0)
			return message.getString();
		int cut = Math.min(input.length(), cursor);
		return message.getString() + " at position " + cut + ": " + (cut > 10 ? "..." : "") + input.substring(Math.max(0, cut - 10), cut) + "<--[HERE]";
	}
}
