// Stand-in for Minecraft's ResourceLocationArgument: reads a namespace:path id.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.command.CommandSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.ResourceLocationException;

public class ResourceLocationArgument implements ArgumentType<ResourceLocation>
{
	private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(() -> "Invalid ID");

	public static ResourceLocationArgument func_197197_a()
	{
		return new ResourceLocationArgument();
	}

	public static ResourceLocation func_197195_e(CommandContext<CommandSource> context, String name)
	{
		return context.getArgument(name, ResourceLocation.class);
	}

	@Override
	public ResourceLocation parse(StringReader reader) throws CommandSyntaxException
	{
		int start = reader.getCursor();
		// Any character brigadier allows unquoted, uppercase included, is read, so those give
		// Invalid ID; Minecraft's reader stops before them.
		while (reader.canRead() && (StringReader.isAllowedInUnquotedString(reader.peek()) || reader.peek() == ':' || reader.peek() == '/'))
			reader.skip();
		try
		{
			return new ResourceLocation(reader.getString().substring(start, reader.getCursor()));
		}
		catch (ResourceLocationException e)
		{
			reader.setCursor(start);
			throw INVALID.createWithContext(reader);
		}
	}
}
