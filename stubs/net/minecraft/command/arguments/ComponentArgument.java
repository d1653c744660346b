// Stand-in for Minecraft's ComponentArgument: the rest of the line as a text component, JSON if it looks like JSON, else plain text.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.command.CommandSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ComponentArgument implements ArgumentType<ITextComponent>
{
	private static final DynamicCommandExceptionType INVALID = new DynamicCommandExceptionType(error -> () -> "Invalid chat component: " + error);

	public static ComponentArgument func_197067_a()
	{
		return new ComponentArgument();
	}

	public static ITextComponent func_197068_a(CommandContext<CommandSource> context, String name)
	{
		return context.getArgument(name, ITextComponent.class);
	}

	@Override
	public ITextComponent parse(StringReader reader) throws CommandSyntaxException
	{
		int start = reader.getCursor();
		String text = reader.getRemaining();
		reader.setCursor(reader.getString().length());
		char first = text.isEmpty() ? ' ' : text.charAt(0);
		if (first != '"' && first != '{' && first != '[') return new StringTextComponent(text);
		try
		{
			ITextComponent component = ITextComponent.Serializer.func_240643_a_(text);
			if (component != null) return component;
		}
		catch (RuntimeException e)
		{
			reader.setCursor(start);
			throw INVALID.createWithContext(reader, e.getMessage());
		}
		reader.setCursor(start);
		throw INVALID.createWithContext(reader, "empty");
	}
}
