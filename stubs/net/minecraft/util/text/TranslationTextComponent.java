// Stand-in for Minecraft's TranslationTextComponent: a lang key rendered through LanguageMap with %s/%d/%1$s arguments.
package net.minecraft.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationTextComponent extends TextComponent
{
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

	final String key;
	final Object[] args;

	public TranslationTextComponent(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	@Override
	public String func_150261_e()
	{
		String pattern = LanguageMap.func_74808_a().func_230503_a_(this.key);
		Matcher matcher = FORMAT.matcher(pattern);
		StringBuffer out = new StringBuffer();
		int next = 0;
		while (matcher.find())
		{
			String replacement;
			// Any letter takes an argument and a missing one keeps its placeholder, while
			// Minecraft allows only %s and %% and fails on others.
			if (matcher.group(2).equals("%")) replacement = "%";
			else
			{
				int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
				Object arg = index >= 0 && index < this.args.length ? this.args[index] : null;
				replacement = arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : arg != null ? String.valueOf(arg) : matcher.group();
			}
			matcher.appendReplacement(out, Matcher.quoteReplacement(replacement));
		}
		matcher.appendTail(out);
		return out.toString();
	}
}
