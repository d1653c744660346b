/*
 * Checks that Localization splits translated text into tooltip lines, string lines and chat
 * messages, substitutes ^%key%^ markers inside chat text, and turns section-sign codes into a text
 * style.
 */
package dallelin.core.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

// Keys from src/test/resources/assets/te/lang/en_us.json.
public class LocalizationTest
{
	/**
	 * Joins the plain strings of the components in list form, so results compare as one string
	 * such as [One, Two,     Three].
	 */
	private static String text(List<ITextComponent> lines)
	{
		return lines.stream().map(ITextComponent::getString).collect(Collectors.toList()).toString();
	}

	@Test
	public void multiLineTooltipsAndChat()
	{
		List<ITextComponent> tooltip = new ArrayList<>();
		Localization.multiLineTooltip("te.lines", tooltip);
		assertEquals("[One, Two,     Three]", text(tooltip));
		List<String> lines = new ArrayList<>();
		Localization.multiLine("te.lines", lines);
		assertEquals("[One, Two,     Three]", lines.toString());

		PlayerEntity bob = new PlayerEntity(new World(World.field_234918_g_, false), "bob");
		// Both CRLF and %n break lines, and the trailing %n adds the empty third message.
		Localization.addChat(bob, "a\r\nb%n");
		// te.hi is replaced inside its markers, while the empty marker and te.none, which has no
		// entry, come through as %%te.none.
		Localization.addChat((Entity) bob, "Hi ^%te.hi%^, ^%%^^%te.none%^");
		assertEquals("[a, b, , Hi Hello, %%te.none]", text(bob.messages));
	}

	@Test
	public void styleFromSectionCodes()
	{
		// The color code after §l leaves only §c in the style.
		assertEquals("Style[\u00a7c]", Localization.computeStyleFrom("\u00a7l\u00a7cx").toString());
		assertEquals("Style[]", Localization.computeStyleFrom("\u00a7C\u00a7ox\u00a7r").toString());
		ITextComponent red = Localization.translateAndComputeStyle("te.style");
		assertEquals("\u00a7f\u00a7c\u00a7lRed", red.getString());
		// The leading §f in the text does not reach the style, which matches one built from §c§l
		// alone.
		assertEquals(Localization.computeStyleFrom("\u00a7c\u00a7l").toString(), red.func_150256_b().toString());
		assertEquals("Style[]", Localization.translateAndComputeStyle("te.none").func_150256_b().toString());
	}
}
