/*
 * Keeps a finer redstone level than vanilla: an internal value from 0 to 15 times MULTIPLIER,
 * saved and synced through the base class's buildNBT and processNBT pair. getRSPower and
 * setRSPower convert to and from the vanilla 0–15 scale by dividing or multiplying by MULTIPLIER.
 * updatePower reads the strongest input from the six neighbours and takes one off. When the result
 * changes, it stores the value, syncs the tile and updates the world at this position and each
 * neighbour.
 */
package dallelin.core.common.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

import dallelin.core.common.Function;

public class TileEntityExtendedRedstone extends TileEntityBase
{
	/**
	 * With the default multiplier 5, MAXIMUM is 75, so vanilla level 15 maps to 75 and
	 * setRSPower(10) stores 50.
	 */
	private final int MULTIPLIER;
	private final int MAXIMUM;
	private int redstone = 0;
	private boolean enabled = true;

	public TileEntityExtendedRedstone(TileEntityType<?> type)
	{
		this(type, 5);
	}

	public TileEntityExtendedRedstone(TileEntityType<?> type, int multiplier)
	{
		super(type);
		MULTIPLIER = multiplier;
		MAXIMUM = 15 * MULTIPLIER;
	}

	@Override
	protected void buildNBT(CompoundNBT nbtTag)
	{
		nbtTag.func_74768_a("redstone", redstone);
	}

	@Override
	protected void processNBT(CompoundNBT nbtTag)
	{
		redstone = nbtTag.func_74762_e("redstone");
	}

	public int getExPower()
	{
		return MathHelper.func_76125_a(redstone, 0, MAXIMUM);
	}

	public int getRSPower()
	{
		// Integer division rounds down: a stored 52 reads as vanilla level 10.
		return MathHelper.func_76125_a(redstone / MULTIPLIER, 0, 15);
	}

	public void setExPower(int redstone)
	{
		this.redstone = MathHelper.func_76125_a(redstone, 0, MAXIMUM);
	}

	public void setRSPower(int redstone)
	{
		this.redstone = MathHelper.func_76125_a(redstone, 0, 15) * MULTIPLIER;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean updatePower()
	{
		if (field_145850_b != null && !field_145850_b.func_201670_d())
		{
			int currentPower = getExPower();
			int powerIn = isEnabled() ? doPowerCalculation() : 0;
			// Taking one off per hop makes a chain fade. A vanilla neighbour at 15 gives an input
			// of 75 and a stored 74, and a neighbour holding 74 gives 73 here; an input of 0 or 1
			// gives 0.
			int newPower = MathHelper.func_76125_a(powerIn - 1, 0, MAXIMUM);

			if (currentPower != newPower)
			{
				setExPower(newPower);
				Function.syncTile(this);
				this.field_145850_b.func_195593_d(this.field_174879_c, func_195044_w().func_177230_c());

				for (Direction direction : Direction.values())
				{
					field_145850_b.func_195593_d(this.field_174879_c.func_177972_a(direction), func_195044_w().func_177230_c());
				}

				return true;
			}
		}

		return false;
	}

	private int doPowerCalculation()
	{
		int power = getPowerAt(this.field_174879_c.func_177977_b(), Direction.DOWN);

		// Checking stops as soon as one side reaches MAXIMUM, since no other side can raise the
		// result.
		if (power >= MAXIMUM)
			return power;

		power = Math.max(power, getPowerAt(this.field_174879_c.func_177984_a(), Direction.UP));

		if (power >= MAXIMUM)
			return power;

		power = Math.max(power, getPowerAt(this.field_174879_c.func_177978_c(), Direction.NORTH));

		if (power >= MAXIMUM)
			return power;

		power = Math.max(power, getPowerAt(this.field_174879_c.func_177968_d(), Direction.SOUTH));

		if (power >= MAXIMUM)
			return power;

		power = Math.max(power, getPowerAt(this.field_174879_c.func_177976_e(), Direction.WEST));

		if (power >= MAXIMUM)
			return power;

		power = Math.max(power, getPowerAt(this.field_174879_c.func_177974_f(), Direction.EAST));
		return Math.min(power, MAXIMUM);
	}

	private int getPowerAt(BlockPos pos, Direction direction)
	{
		if (field_145850_b != null)
		{
			TileEntity tile = field_145850_b.func_175625_s(pos);

			if (tile instanceof TileEntityExtendedRedstone)
			{
				return ((TileEntityExtendedRedstone) tile).getExPower();
			} else
			{
				BlockState state = field_145850_b.func_180495_p(pos);
				// Other blocks report on the 0–15 scale, so the larger of the two values is scaled
				// by MULTIPLIER to match getExPower of extended tiles.
				return Math.max(state.func_185893_b(field_145850_b, pos, direction), state.func_185911_a(field_145850_b, pos, direction)) * MULTIPLIER;
			}
		} else
		{
			return 0;
		}
	}
}
