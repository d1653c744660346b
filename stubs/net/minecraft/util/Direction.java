// Stand-in for Minecraft's Direction: the six faces with index, axis, offsets, opposites and Y rotations.
package net.minecraft.util;

public enum Direction implements IStringSerializable
{
	DOWN(0, 1, Axis.Y, 0, -1, 0),
	UP(1, 0, Axis.Y, 0, 1, 0),
	NORTH(2, 3, Axis.Z, 0, 0, -1),
	SOUTH(3, 2, Axis.Z, 0, 0, 1),
	WEST(4, 5, Axis.X, -1, 0, 0),
	EAST(5, 4, Axis.X, 1, 0, 0);

	private final int index;
	private final int opposite;
	private final Axis axis;
	private final int x, y, z;

	private Direction(int index, int opposite, Axis axis, int x, int y, int z)
	{
		this.index = index;
		this.opposite = opposite;
		this.axis = axis;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_176745_a()
	{
		return this.index;
	}

	public Axis func_176740_k()
	{
		return this.axis;
	}

	public Direction func_176734_d()
	{
		return values()[this.opposite];
	}

	public Direction func_176746_e()
	{
		switch (this)
		{
			case NORTH: return EAST;
			case EAST: return SOUTH;
			case SOUTH: return WEST;
			case WEST: return NORTH;
			default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
	}

	public Direction func_176735_f()
	{
		// For UP or DOWN the exception text speaks of a Y rotation, where Minecraft's names a
		// counter-clockwise turn.
		return func_176746_e().func_176734_d();
	}

	public int func_82601_c()
	{
		return this.x;
	}

	public int func_96559_d()
	{
		return this.y;
	}

	public int func_82599_e()
	{
		return this.z;
	}

	@Override
	public String func_176610_l()
	{
		return name().toLowerCase();
	}

	@Override
	public String toString()
	{
		return func_176610_l();
	}

	public static enum Axis implements IStringSerializable
	{
		X,
		Y,
		Z;

		@Override
		public String func_176610_l()
		{
			return name().toLowerCase();
		}

		@Override
		public String toString()
		{
			return func_176610_l();
		}
	}
}
