// Stand-in for Minecraft's TextFormatting: the § formatting codes, looked up by their character.
package net.minecraft.util.text;

public enum TextFormatting
{
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	private final char code;

	private TextFormatting(char code)
	{
		this.code = code;
	}

	public static TextFormatting func_211165_a(char code)
	{
		char lower = Character.toLowerCase(code);
		for (TextFormatting format : values()) if (format.code == lower) return format;
		return null;
	}

	public boolean func_96302_c()
	{
		return this.code <= 'f';
	}

	@Override
	public String toString()
	{
		return "\u00a7" + this.code;
	}
}
