package dallelin.core.common.rgb16;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntityType;

import dallelin.core.common.tileentity.TileEntityBase;

/**
 * Holds the colour of an RGB16 block; it is saved and synced as one index. A new tile is white
 * until the placed item, a dye or its saved data sets it.
 */
public class TileEntityRGB16 extends TileEntityBase implements IRGB16_Tile
{
	private static final String TAG_RGB16 = "rgb16";

	protected final RGB16 rgb16 = new RGB16((short) 4095);

	public TileEntityRGB16(TileEntityType<?> type)
	{
		super(type);
	}

	@Override
	public RGB16 getRGB16(PlayerEntity player)
	{
		return this.rgb16;
	}

	@Override
	public boolean setRGB16(short rgbIndex, PlayerEntity player)
	{
		// When setValues reports no change, the tile is not marked dirty.
		if (!this.rgb16.setValues(rgbIndex)) return false;
		this.func_70296_d();
		return true;
	}

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		nbtTag.func_74768_a(TAG_RGB16, this.rgb16.getIndex());
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		// Data without the key keeps the current colour instead of resetting it.
		if (nbtTag.func_74764_b(TAG_RGB16)) this.rgb16.setValues((short) nbtTag.func_74762_e(TAG_RGB16));
	}
}
