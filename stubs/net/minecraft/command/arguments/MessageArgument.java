// Stand-in for Minecraft's MessageArgument: the rest of the line as a plain text message.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class MessageArgument implements ArgumentType<String>
{
	public static MessageArgument func_197123_a()
	{
		return new MessageArgument();
	}

	public static ITextComponent func_197124_a(CommandContext<CommandSource> context, String name)
	{
		// Selectors in the text stay as written; Minecraft swaps them for the matched names.
		return new StringTextComponent(context.getArgument(name, String.class));
	}

	@Override
	public String parse(StringReader reader)
	{
		String message = reader.getRemaining();
		reader.setCursor(reader.getString().length());
		return message;
	}
}
