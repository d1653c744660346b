// Stand-in for Minecraft's ArgumentTypes: the registered argument serializers by id; an id can be registered once.
package net.minecraft.command.arguments;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.arguments.ArgumentType;

public class ArgumentTypes
{
	public static final Map<String, ArgumentSerializer<?>> SERIALIZERS = new HashMap<>();

	/**
	 * The class is ignored here; Minecraft also files serializers by class.
	 */
	public static <T extends ArgumentType<?>> void func_218136_a(String id, Class<T> type, ArgumentSerializer<T> serializer)
	{
		if (SERIALIZERS.putIfAbsent(id, serializer) != null) throw new IllegalArgumentException("Argument type " + id + " is already registered");
	}
}
