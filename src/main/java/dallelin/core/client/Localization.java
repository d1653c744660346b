package dallelin.core.client;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ForgeI18n;

public class Localization
{
	/**
	 * Shorthand for {@link ForgeI18n#getPattern(String)}
	 */
	public static String get(String key) { return ForgeI18n.getPattern(key); }

	/**
	 * Translates a localized String
	 * @param key: translation key name
	 * @return ITextComponent: generated StringTextComponent
	 */
	public static ITextComponent getTextComponent(String key) { return new StringTextComponent(Localization.get(key)); }

	/**
	 * Replaces the two-character sequence backslash-t with four spaces, then breaks on CRLF, CR,
	 * LF, "%n" or "<br>". The limit of -1 keeps trailing empty lines, e.g. "a%nb<br>" gives ["a",
	 * "b", ""].
	 */
	private static String[] prepAndSplit(String s) { return s.replace("\\t", "    ").split("(?>\\r\\n|\\r|\\n|%n|<br>)", -1); }

	/**
	 * Add a localized block or item multi line tool tip to a list of ITextComponents
	 * @param key: translation_key name
	 * @param list: List of ITextComponents
	 */
	public static void multiLineTooltip(String key, List<ITextComponent> list)
	{
		for (String line : prepAndSplit(Localization.get(key)))
			list.add( new StringTextComponent(line) );
	}

	/**
	 * Add a localized block or item multi line explanation to a list of Strings
	 * @param key: translation_key name
	 * @param list: List of Strings
	 */
	public static void multiLine(String key, List<String> list)
	{
		Collections.addAll(list, prepAndSplit(Localization.get(key)));
	}

	/**
	 * Sends the player a chat message, split into lines
	 * @param player: target player entity
	 * @param text: message
	 */
	public static void addChat(PlayerEntity player, String text)
	{
		for (String line : prepAndSplit(text))
			player.func_145747_a( new StringTextComponent(line), player.func_110124_au() );
	}

	public static void addChat(Entity sender, String text)
	{
		// Segments between ^ marks that are wrapped in % are translated, e.g. "Hi ^%k.name%^!"
		// becomes "Hi " + get("k.name") + "!".
		String[] split = text.split("\\^");
		String translated = "";

		for (String part : split)
		{
			// Requiring more than two characters keeps a bare "%%" as literal text.
			if (part.length() > 2 && part.startsWith("%") && part.endsWith("%"))
				part = get( part.substring(1, part.length()-1) );

			translated += part;
		}

		for (String line : prepAndSplit(translated))
			sender.func_145747_a( new StringTextComponent(line), sender.func_110124_au() );
	}

	@OnlyIn(Dist.CLIENT)
	public static ITextComponent translateAndComputeStyle(String input)
	{
		// A key whose pattern equals itself is treated as untranslated and returned as plain text
		// without entering the cache.
		return ForgeI18n.getPattern(input).equals(input) ? new StringTextComponent(input) : TRANSLATION_CACHE.getUnchecked(input);
	}

	private static final Pattern STYLE_PATTERN = Pattern.compile("§([0-9a-fk-or])", Pattern.CASE_INSENSITIVE);
	public static Style computeStyleFrom(String text)
	{
		Matcher matcher = STYLE_PATTERN.matcher(text);
		Set<TextFormatting> set = new HashSet<>();
		while (matcher.find())
		{
			String value = matcher.toMatchResult().group().toLowerCase(Locale.ROOT);
			// A colour code (or §r) clears earlier codes and k–o codes accumulate, so "§l§c" gives
			// only RED while "§c§l" gives RED and BOLD.
			if (!value.matches("§[k-o]"))
				set.clear();

			if (!value.equals("§r"))
				set.add(TextFormatting.func_211165_a(value.charAt(value.length() - 1)));
		}
		set.remove(null);   // don't want null

		if (!set.isEmpty())
			return Style.field_240709_b_.func_240720_a_( set.toArray(new TextFormatting[0]) );

		return Style.field_240709_b_;  // no formatting codes found
	}

	@OnlyIn(Dist.CLIENT)
	public static final LoadingCache<String, ITextComponent> TRANSLATION_CACHE = CacheBuilder.newBuilder()
		.expireAfterAccess(30, TimeUnit.SECONDS)
		.build(new CacheLoader<String, ITextComponent>()
		{
			@Override
			public ITextComponent load(String input)
			{
				String text = ForgeI18n.getPattern(input);
				return new StringTextComponent("§f" + text).func_230530_a_( computeStyleFrom(text) );   // prefix a white color code at the front
			}
		});
}
