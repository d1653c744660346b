/*
 * Asks the server to change a tool's mode. The server takes the stack from func_184614_ca and, if
 * its item implements IToolMode, calls changeMode with the reverse flag inverted, so a packet
 * built with false passes true. Clients ignore it.
 */
package dallelin.core.internal.network;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

import dallelin.core.common.item.IToolMode;
import dallelin.core.common.network.PacketBase;

public class PacketTool extends PacketBase
{
	private final boolean reverse;

	public PacketTool(boolean reverse)
	{
		this.reverse = reverse;
	}

	public static void writeData(PacketTool packet, PacketBuffer buffer)
	{
		buffer.writeBoolean(packet.reverse);
	}

	public static PacketTool readData(PacketBuffer buffer)
	{
		return new PacketTool(buffer.readBoolean());
	}

	@Override
	public void handleClientSide(PlayerEntity player)
	{
	}

	@Override
	public void handleServerSide(PlayerEntity player)
	{
		ItemStack stack = player.func_184614_ca();

		if (!stack.func_190926_b() && stack.func_77973_b() instanceof IToolMode)
			((IToolMode) stack.func_77973_b()).changeMode(player, stack, !this.reverse);
	}
}
