/*
 * Base container for a tile that is both a TileEntity and a source of a SidedWrapper, exposing the
 * tile and its per-face wrapper mapping to subclasses.
 */
package dallelin.core.common.inventory;

import javax.annotation.Nullable;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.tileentity.TileEntity;

public abstract class SidedContainer<SidedTile extends TileEntity & ISidedWrapper> extends AbstractContainer
{
	private final SidedTile sidedTile;

	public SidedContainer(@Nullable ContainerType<?> type, int id, SidedTile sidedTile)
	{
		super(type, id);
		this.sidedTile = sidedTile;
	}

	public SidedTile getTile()
	{
		return this.sidedTile;
	}

	public ISidedWrapper.SidedWrapper getSidedWrapper()
	{
		return ((ISidedWrapper) sidedTile).getSidedWrapper();
	}
}
