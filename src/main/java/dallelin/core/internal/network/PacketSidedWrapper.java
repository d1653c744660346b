/*
 * Sends a per-face index table for a tile entity from client to server. The server applies it only
 * when the sender is within reach, the tile implements ISidedWrapper, and the array has at least
 * one byte per Direction. It then calls func_145836_u and Function.syncTile on the tile. Clients
 * ignore the packet.
 */
package dallelin.core.internal.network;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.network.PacketBase;

public class PacketSidedWrapper extends PacketBase
{
	private BlockPos posTile;
	private byte[] indexes;

	public PacketSidedWrapper(BlockPos posTile, byte[] indexes)
	{
		this.posTile = posTile;
		this.indexes = indexes;
	}

	public static void writeData(PacketSidedWrapper packet, PacketBuffer buffer)
	{
		buffer.func_179255_a(packet.posTile);
		buffer.func_179250_a(packet.indexes);
	}

	public static PacketSidedWrapper readData(PacketBuffer buffer)
	{
		return new PacketSidedWrapper(buffer.func_179259_c(), buffer.func_179251_a());
	}

	@Override
	public void handleClientSide(PlayerEntity player)
	{
	}

	@Override
	public void handleServerSide(PlayerEntity player)
	{
		// Only a player within reach, as for an open inventory, may set the faces.
		if (player.func_70092_e(this.posTile.func_177958_n() + 0.5D, this.posTile.func_177956_o() + 0.5D, this.posTile.func_177952_p() + 0.5D) > 64D) return;

		TileEntity tileEntity = player.func_130014_f_().func_175625_s(this.posTile);

		if (tileEntity instanceof ISidedWrapper && this.indexes != null && this.indexes.length >= Direction.values().length)
		{
			ISidedWrapper.SidedWrapper sidedWrapper = ((ISidedWrapper) tileEntity).getSidedWrapper();

			// Each face takes the byte at its func_176745_a position in indexes.
			for (Direction facing : Direction.values())
				sidedWrapper.setFaceIndex(facing, this.indexes[facing.func_176745_a()]);

			tileEntity.func_145836_u();
			Function.syncTile(tileEntity);
		}
	}
}
