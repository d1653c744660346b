// Stand-in for Minecraft's OpList: the names of the server's operators.
package net.minecraft.server.management;

import java.util.LinkedHashSet;
import java.util.Set;

public class OpList
{
	public final Set<String> names = new LinkedHashSet<>();

	public String[] func_152685_a()
	{
		return this.names.toArray(new String[0]);
	}
}
