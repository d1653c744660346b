// Stand-in for Minecraft's TileEntity: type, world and position, NBT save/load and the sync hooks this mod overrides.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity
{
	protected World field_145850_b;
	protected BlockPos field_174879_c = BlockPos.field_177992_a;

	/**
	 * The type is ignored here; Minecraft keeps it, and its saves add the type's id beside x, y
	 * and z.
	 */
	public TileEntity(TileEntityType<?> type)
	{
	}

	public World func_145831_w()
	{
		return this.field_145850_b;
	}

	public BlockPos func_174877_v()
	{
		return this.field_174879_c;
	}

	public void func_226984_a_(World world, BlockPos pos)
	{
		this.field_145850_b = world;
		this.field_174879_c = pos;
	}

	public BlockState func_195044_w()
	{
		return this.field_145850_b.func_180495_p(this.field_174879_c);
	}

	/**
	 * Empty here; Minecraft's version marks the chunk as changed and updates nearby comparators.
	 */
	public void func_70296_d()
	{
	}

	public void func_145836_u()
	{
	}

	public void func_230337_a_(BlockState state, CompoundNBT nbt)
	{
		this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
	}

	public CompoundNBT func_189515_b(CompoundNBT nbt)
	{
		return this.writePosition(nbt);
	}

	public CompoundNBT func_189517_E_()
	{
		return this.writePosition(new CompoundNBT());
	}

	private CompoundNBT writePosition(CompoundNBT nbt)
	{
		nbt.func_74768_a("x", this.field_174879_c.func_177958_n());
		nbt.func_74768_a("y", this.field_174879_c.func_177956_o());
		nbt.func_74768_a("z", this.field_174879_c.func_177952_p());
		return nbt;
	}

	public SUpdateTileEntityPacket func_189518_D_()
	{
		return null;
	}

	public void handleUpdateTag(BlockState state, CompoundNBT tag)
	{
		this.func_230337_a_(state, tag);
	}

	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt)
	{
	}
}
