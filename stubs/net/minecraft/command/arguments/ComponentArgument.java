// Stand-in for Minecraft's ComponentArgument: one JSON value of the line as a text component.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.command.CommandSource;
import net.minecraft.util.text.ITextComponent;

public class ComponentArgument implements ArgumentType<ITextComponent>
{
	private static final DynamicCommandExceptionType INVALID = new DynamicCommandExceptionType(error -> () -> "Invalid chat component: " + error);

	public static ComponentArgument func_197067_a()
	{
		return new ComponentArgument();
	}

	/**
	 * Returns the parsed component as it is; Minecraft resolves selectors and scores in it against
	 * the source here.
	 */
	public static ITextComponent func_197068_a(CommandContext<CommandSource> context, String name)
	{
		return context.getArgument(name, ITextComponent.class);
	}

	// One JSON value, as the game reads it: a quoted string, an object or array, or a bare word. Gson's reader does not
	// tell how far it read, so the value's end is found here (quotes and nesting) and Gson reads exactly that text.
	@Override
	public ITextComponent parse(StringReader reader) throws CommandSyntaxException
	{
		int start = reader.getCursor();
		int depth = 0;
		char quote = 0;
		while (reader.canRead() && (quote != 0 || depth > 0 || reader.peek() != ' '))
		{
			char c = reader.read();
			if (quote != 0)
			{
				if (c == '\\' && reader.canRead())
					reader.skip();
				else if (c == quote)
					quote = 0;
			}
			else if (c == '"' || c == '\'')
				quote = c;
			else if (c == '{' || c == '[')
				depth++;
			else if (c == '}' || c == ']')
				depth--;
			if (quote == 0 && depth == 0 && (c == '"' || c == '\'' || c == '}' || c == ']'))
				break;
		}
		try
		{
			return ITextComponent.Serializer.func_240643_a_(reader.getString().substring(start, reader.getCursor()));
		}
		catch (RuntimeException e)
		{
			reader.setCursor(start);
			throw INVALID.createWithContext(reader, (e.getCause() != null ? e.getCause() : e).getMessage());
		}
	}
}
