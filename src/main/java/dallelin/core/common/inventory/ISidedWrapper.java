/*
 * Maps each of the six block faces to one of several item-handler wrappers, so capability lookups
 * return a per-side inventory. Indexes are stored per face, with -1 meaning unmapped. A horizontal
 * side is first rotated according to the block's facing, and a null facing or side uses the
 * default index. A bad or unmapped index makes the list lookup throw, which getWrapper turns into
 * an empty optional. The face map is saved to and loaded from NBT as a six-byte array.
 */
package dallelin.core.common.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public interface ISidedWrapper
{
	public SidedWrapper getSidedWrapper();

	public static class SidedWrapper
	{
		private final List<InvWrapper> invWrappers = new ArrayList<InvWrapper>();
		/**
		 * Indexed by the direction's numeric index, in the order DOWN, UP, NORTH, SOUTH, WEST,
		 * EAST.
		 */
		byte[] indexSide = new byte[] {-1, -1, -1, -1, -1, -1};
		byte defaultIndex = -1;

		public SidedWrapper(int defaultIndex, InvWrapper... wrapper)
		{
			this.invWrappers.clear();

			if (wrapper != null)
			{
				for (InvWrapper invWrapper : wrapper)
				{
					// Null entries and duplicates (by equals) are skipped, so wrapper positions
					// follow the order of the first distinct entries.
					if (invWrapper != null && !this.invWrappers.contains(invWrapper))
					{
						this.invWrappers.add(invWrapper);
					}
				}
			}

			// This must come after the list is filled, because trim checks the index against the
			// list size.
			this.defaultIndex = trim(defaultIndex);
		}

		public void setFaceIndex(Direction face, int index)
		{
			if (face != null)
			{
				indexSide[face.func_176745_a()] = trim(index);
			}
		}

		/** Trims bad indexes to a safe value */
		private byte trim(int index)
		{
			// Example: with 2 wrappers, index 2 or -5 becomes -1 and index 1 stays 1.
			return (byte) ((index < 0 || index >= invWrappers.size()) ? -1 : index);
		}

		/** Indexes of wrapper by Direction */
		public byte[] getIndexes()
		{
			// This is the live array, so writes to it change the mapping directly.
			return indexSide;
		}

		/** Returns an empty optional if no wrapper is mapped to the side */
		public LazyOptional<IItemHandler> getWrapper(Direction blockFacing, Direction sideSelected)
		{
			try
			{
				InvWrapper wrapper = getWrapperUnsafe(blockFacing, sideSelected);
				// The wrapper is resolved now; the optional only returns the captured instance.
				return LazyOptional.of(() -> wrapper);
			}
			catch (Exception ex)
			{
				return LazyOptional.empty();
			}
		}

		/** Throws if no wrapper is mapped to the side */
		private InvWrapper getWrapperUnsafe(Direction blockFacing, Direction sideSelected)
		{
			if (blockFacing != null && sideSelected != null)
			{
				if (sideSelected.func_176740_k() != Direction.Axis.Y)
				{
					// Example: facing NORTH with side EAST selected looks up the opposite face,
					// WEST. Facing SOUTH, and a vertical side, use the selected face unrotated.
					switch (blockFacing)
					{
						case NORTH:
							return invWrappers.get(indexSide[sideSelected.func_176734_d().func_176745_a()]);
						case WEST:
							return invWrappers.get(indexSide[sideSelected.func_176735_f().func_176745_a()]);
						case EAST:
							return invWrappers.get(indexSide[sideSelected.func_176746_e().func_176745_a()]);
						default:
							break;
					}
				}

				return invWrappers.get(indexSide[sideSelected.func_176745_a()]);
			}

			return invWrappers.get(defaultIndex);
		}

		public int getWrapperCount()
		{
			return invWrappers.size();
		}

		public void writeToNBT(CompoundNBT nbtTag)
		{
			nbtTag.func_74773_a("sidedWrapper", this.indexSide);
		}

		public void readFromNBT(CompoundNBT nbtTag)
		{
			if (nbtTag.func_74764_b("sidedWrapper"))
			{
				byte[] array = nbtTag.func_74770_j("sidedWrapper");

				// Arrays of any other length are ignored and the current mapping is kept. The
				// values themselves are not range-checked here, so an out-of-range value later
				// yields an empty optional.
				if (array.length == 6)
				{
					this.indexSide = array;
				}
			}
		}
	}
}
