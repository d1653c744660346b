// Stand-in for Forge's ModList: which mod ids are present (set by the stand-in loader).
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList
{
	private static final ModList INSTANCE = new ModList();
	public final Set<String> mods = new HashSet<>();

	public static ModList get()
	{
		return INSTANCE;
	}

	public boolean isLoaded(String modId)
	{
		return this.mods.contains(modId);
	}
}
