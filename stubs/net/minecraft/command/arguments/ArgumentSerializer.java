// Stand-in for Minecraft's ArgumentSerializer: stands for an argument type that has no settings to send; nothing is sent here.
package net.minecraft.command.arguments;

import java.util.function.Supplier;

import com.mojang.brigadier.arguments.ArgumentType;

public class ArgumentSerializer<T extends ArgumentType<?>>
{
	/**
	 * The factory is ignored here; Minecraft's serializer keeps it.
	 */
	public ArgumentSerializer(Supplier<T> factory)
	{
	}
}
