// Stand-in for Minecraft's TileEntityType: a factory for one kind of tile entity (made from a supplier only).
package net.minecraft.tileentity;

import java.util.function.Supplier;

public class TileEntityType<T extends TileEntity>
{
	private final Supplier<? extends T> factory;

	public TileEntityType(Supplier<? extends T> factory)
	{
		this.factory = factory;
	}
}
