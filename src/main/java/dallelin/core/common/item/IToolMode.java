/*
 * Declares the contract for items whose mode the player can cycle forward or back. It also holds a
 * shared client-side helper that writes the "how to change mode" instructions into a tooltip. The
 * helper reads the configured change method and checks whether the two tool keys are usable, then
 * adds either one or two tooltip lines.
 */
package dallelin.core.common.item;

import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.Configuration;
import dallelin.core.client.Localization;
import dallelin.core.internal.ClientEventHandler;

public interface IToolMode
{
	/**
	 * Called when the player attempts to change the tool's mode
	 *
	 * @param player    The player using the item
	 * @param stack     The ItemStack being used
	 * @param modeForward    Direction of mode selection
	 */
	public boolean changeMode(PlayerEntity player, ItemStack stack, boolean modeForward);

	/**
	 * Used to add tooltip entry indicating which controls can be used to change tool mode
	 */
	@OnlyIn(Dist.CLIENT)
	BiConsumer<List<ITextComponent>, ITextComponent> ADD_CHANGE_INSTRUCTIONS = (tooltip, header) ->
	{
		// A null header falls back to the translated mode_change entry, so callers may pass null.
		header = header != null ? header : Localization.translateAndComputeStyle("info.dallelin.mode_change");
		boolean isMouse = Configuration.GENERAL.toolModeChange.get().isMouse();
		// next and previous are true when func_197986_j is false for that key binding. isKeys
		// needs keyboard mode enabled and at least one of the two keys usable.
		boolean next = !ClientEventHandler.KEY_TOOL_NEXT.func_197986_j();
		boolean previous = !ClientEventHandler.KEY_TOOL_PREVIOUS.func_197986_j();
		boolean isKeys = Configuration.GENERAL.toolModeChange.get().isKeyboard() && (next || previous);

		StringTextComponent component = new StringTextComponent("");
		// With both mouse and keys, the header gets its own tooltip line and the component holds
		// only the list of controls. Otherwise the header and the controls share one line.
		if (isMouse && isKeys)
			tooltip.add(header);
		else
			component.func_230529_a_(header);

		// Absent parts become empty components, and a ", " appears only between parts that are
		// present. Example: mouse and keys with only next usable gives " <sneak_scroll>, <next
		// key>". Keys only with both usable gives " <next key>, <previous key>". The joined part
		// takes the header's style. When neither method is active, the line falls back to the
		// header plus the next key's name.
		if (isMouse || isKeys)
			component.func_230529_a_(new StringTextComponent(" ")
					.func_230529_a_(isMouse ? new TranslationTextComponent("info.dallelin.sneak_scroll") : StringTextComponent.field_240750_d_)
					.func_230529_a_(new StringTextComponent(isMouse && isKeys ? ", " : ""))
					.func_230529_a_(isKeys && next ? ClientEventHandler.KEY_TOOL_NEXT.func_238171_j_() : StringTextComponent.field_240750_d_)
					.func_230529_a_(new StringTextComponent(isKeys && next && previous ? ", " : ""))
					.func_230529_a_(isKeys && previous ? ClientEventHandler.KEY_TOOL_PREVIOUS.func_238171_j_() : StringTextComponent.field_240750_d_)
					.func_230530_a_(header.func_150256_b()));
		else
			component.func_230529_a_(new StringTextComponent(" ").func_230529_a_(ClientEventHandler.KEY_TOOL_NEXT.func_238171_j_()));

		tooltip.add(component);
	};
}
