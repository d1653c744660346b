// Stand-in for Forge's ToolType: one interned instance per tool name.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

public final class ToolType
{
	private static final Map<String, ToolType> TYPES = new HashMap<>();

	public static final ToolType AXE = get("axe");

	public static ToolType get(String name)
	{
		return TYPES.computeIfAbsent(name, n -> new ToolType());
	}
}
