/*
 * Tests IToolMode switching on a client-side Loader where alice's server player and the client
 * player both hold the same Tool in the main hand. Tool records each changeMode call in the static
 * CALLS list. It records the direction flag when the caller is a ServerPlayerEntity and null
 * otherwise, so the list shows both the order of changes and that they ran for the server player.
 * boot clears CALLS after setup, so each test starts from an empty list.
 */
package dallelin.core.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dallelin.core.common.item.IToolMode;
import standin.Loader;

class ToolModeTest
{
	/**
	 * Shared by every Tool instance and every test; boot empties it.
	 */
	static final List<Boolean> CALLS = new ArrayList<>();

	static class Tool extends Item implements IToolMode
	{
		Tool()
		{
			super(new Item.Properties());
		}

		@Override
		public boolean changeMode(PlayerEntity player, ItemStack stack, boolean modeForward)
		{
			// List.add returns true here, so every call reports true.
			return CALLS.add(player instanceof ServerPlayerEntity ? modeForward : null);
		}
	}

	@TempDir
	File dir;
	Loader l;

	@BeforeEach
	void boot()
	{
		l = Loader.boot(Dist.CLIENT, dir);
		Tool tool = new Tool();
		l.join("alice").func_184611_a(Hand.MAIN_HAND, new ItemStack(tool));
		Minecraft.func_71410_x().field_71439_g.func_184611_a(Hand.MAIN_HAND, new ItemStack(tool));
		CALLS.clear();
	}

	@Test
	void keysAndSneakScrollChangeModeOnServer()
	{
		// One press of the next key followed by a client tick end records true; one press of the
		// previous key then records false.
		ClientEventHandler.KEY_TOOL_NEXT.presses = 1;
		l.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		ClientEventHandler.KEY_TOOL_PREVIOUS.presses = 1;
		l.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertEquals(Arrays.asList(true, false), CALLS);

		// Scrolling without sneaking is not consumed and changes no mode.
		assertFalse(l.post(new InputEvent.MouseScrollEvent(1)));
		assertEquals(2, CALLS.size());
		Minecraft.func_71410_x().field_71439_g.func_226284_e_(true);
		// While sneaking, a scroll of 1 records false and a scroll of -1 records true, and both
		// events are consumed.
		assertTrue(l.post(new InputEvent.MouseScrollEvent(1)));
		assertTrue(l.post(new InputEvent.MouseScrollEvent(-1)));
		assertEquals(Arrays.asList(true, false, false, true), CALLS);
	}

	@Test
	void tooltipListsControls()
	{
		List<ITextComponent> tooltip = new ArrayList<>();
		// With null as the second argument, the tooltip must be a §f header line followed by one
		// line listing all three controls.
		IToolMode.ADD_CHANGE_INSTRUCTIONS.accept(tooltip, null);
		assertEquals(Arrays.asList("\u00a7fChange mode:", " Sneak + Scroll, Page Up, Page Down"), tooltip.stream().map(ITextComponent::getString).collect(Collectors.toList()));
	}
}
