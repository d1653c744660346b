/*
 * Turns client input into tool mode change requests. The next and previous key bindings are
 * checked once per client tick, and mouse scrolling is checked while sneaking; both call
 * changeToolMode. It sends a PacketTool to the server only when the main-hand item is an
 * IToolMode. The configured toolModeChange setting decides which inputs are read, and
 * registerBindings adds both keys to the client registry.
 */
package dallelin.core.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.glfw.GLFW;

import dallelin.core.Configuration;
import dallelin.core.common.item.IToolMode;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.network.PacketTool;

@OnlyIn(Dist.CLIENT)
public class ClientEventHandler
{
	public static final KeyBinding KEY_TOOL_NEXT = new KeyBinding("key.shetiphiancore.tool.next", GLFW.GLFW_KEY_PAGE_UP, "itemGroup.shetiphiancore");
	public static final KeyBinding KEY_TOOL_PREVIOUS = new KeyBinding("key.shetiphiancore.tool.previous", GLFW.GLFW_KEY_PAGE_DOWN, "itemGroup.shetiphiancore");

	public static void registerBindings()
	{
		ClientRegistry.registerKeyBinding(KEY_TOOL_NEXT);
		ClientRegistry.registerKeyBinding(KEY_TOOL_PREVIOUS);
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		if (event.phase == TickEvent.Phase.END && Configuration.GENERAL.toolModeChange.get().isKeyboard())
		{
			// The keys are tested as an else-if, so if both fire in one tick only the next-mode
			// request, with reverse false, is sent.
			if (KEY_TOOL_NEXT.func_151468_f())
				changeToolMode(false, true);
			else if (KEY_TOOL_PREVIOUS.func_151468_f())
				changeToolMode(true, true);
		}
	}

	@SubscribeEvent
	public void mouseEvent(InputEvent.MouseScrollEvent event)
	{
		if (Configuration.GENERAL.toolModeChange.get().isMouse())
		{
			double scroll = event.getScrollDelta();

			// A positive scroll delta selects the previous mode. The scroll event is cancelled
			// only when a packet was sent, so scrolling with other items keeps its normal effect.
			if (scroll != 0d && changeToolMode(scroll > 0d, false) && event.isCancelable())
			{
				event.setCanceled(true);
			}
		}
	}

	private boolean changeToolMode(boolean reverse, boolean noSneak)
	{
		PlayerEntity player = Minecraft.func_71410_x().field_71439_g;

		// Keys pass noSneak true and skip the player check; scrolling needs the player's
		// func_213453_ef check to pass.
		if (player != null && (noSneak || player.func_213453_ef()))
		{
			ItemStack stack = Minecraft.func_71410_x().field_71439_g.func_184614_ca();

			if (!stack.func_190926_b() && stack.func_77973_b() instanceof IToolMode)
			{
				NetworkHandler.sendToServer(new PacketTool(reverse));
				return true;
			}
		}

		return false;
	}
}
