// Stand-in for Forge's ForgeI18n: the raw pattern of a translation key, or the key when none.
package net.minecraftforge.fml;

import net.minecraft.util.text.LanguageMap;

public class ForgeI18n
{
	public static String getPattern(String key)
	{
		return LanguageMap.func_74808_a().func_230503_a_(key);
	}
}
