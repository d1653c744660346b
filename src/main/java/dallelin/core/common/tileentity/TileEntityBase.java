package dallelin.core.common.tileentity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

/**
 * Subclasses split state into shared, save-only and sync-only parts. Disk writes combine shared
 * with save-only data, and client sync combines shared with sync-only data.
 */
public abstract class TileEntityBase extends TileEntity
{
	protected TileEntityBase(TileEntityType<?> type)
	{
		super(type);
	}

	/** Main function for building the saved NBT */
	protected abstract void buildNBT(CompoundNBT nbtTag);

	/** Main function for processing the saved NBT */
	protected abstract void processNBT(CompoundNBT nbtTag);

	/** Use this to add data that should NOT be send to the client. */
	protected void buildNBT_SaveOnly(CompoundNBT nbtTag) {}

	/** Use this to process data that should NOT be send to the client. */
	protected void processNBT_SaveOnly(CompoundNBT nbtTag) {}

	/** Use this to add data that should ONLY be sent to the client. */
	protected void buildNBT_SyncOnly(CompoundNBT nbtTag) {}

	/** Use this to process data that should ONLY be send to the client. */
	protected void processNBT_SyncOnly(CompoundNBT nbtTag) {}

	/** For overriding the default NBT methods, for when you need output NBT that isn't from the "build" functions. */
	protected void buildNBT_Extended(CompoundNBT nbtTag) {}

	/** For overriding the default NBT methods, for when you need to process NBT that isn't from the override "build" functions. */
	protected void processNBT_Extended(CompoundNBT nbtTag) {}

	@Override
	@Nonnull
	public CompoundNBT func_189515_b(CompoundNBT compound) // write
	{
		CompoundNBT nbtTag = super.func_189515_b(compound);
		buildNBT(nbtTag);
		buildNBT_Extended(nbtTag);
		buildNBT_SaveOnly(nbtTag);

		return nbtTag;
	}

	/**
	 * Final so the read order stays fixed (shared, then extended, then save-only), matching the
	 * write order.
	 */
	@Override
	public final void func_230337_a_(BlockState state, CompoundNBT nbtTag) // read
	{
		super.func_230337_a_(state, nbtTag);

		processNBT(nbtTag);
		processNBT_Extended(nbtTag);
		processNBT_SaveOnly(nbtTag);
	}

	@Override
	@Nonnull
	public CompoundNBT func_189517_E_() // getUpdateTag
	{
		CompoundNBT nbtTag = super.func_189517_E_();
		buildNBT(nbtTag);
		buildNBT_Extended(nbtTag);
		buildNBT_SyncOnly(nbtTag);

		return nbtTag;
	}

	/** Fed by the tag getUpdateTag builds when a chunk loads on the client, so it is read as onDataPacket reads it. */
	@Override
	public void handleUpdateTag(BlockState state, CompoundNBT nbtTag)
	{
		processNBT(nbtTag);
		processNBT_Extended(nbtTag);
		processNBT_SyncOnly(nbtTag);
	}

	@SuppressWarnings("deprecation")
	@Override
	@Nullable
	public SUpdateTileEntityPacket func_189518_D_() // getUpdatePacket
	{
		// The payload is the full update tag, so the client gets the same data as getUpdateTag.
		return new SUpdateTileEntityPacket(this.field_174879_c, 0, func_189517_E_());
	}

	/**
	 * Final and fed by the tag getUpdateTag builds, so sync-only data is read here and never on a
	 * disk load.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public final void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt)
	{
		CompoundNBT nbtTag = pkt.func_148857_g();
		processNBT(nbtTag);
		processNBT_Extended(nbtTag);
		processNBT_SyncOnly(nbtTag);

		if (this.field_145850_b != null)
		{
			try
			{ // Errors from the block update notification are ignored
				// Old and new state are the same, so this only refreshes the position after synced
				// data changes. Any failure is swallowed so the packet still counts as handled.
				this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
			} catch (Exception e)
			{}
		}
	}
}
