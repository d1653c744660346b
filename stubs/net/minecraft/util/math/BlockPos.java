// Stand-in for Minecraft's BlockPos: an immutable block coordinate with neighbours per Direction.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockPos
{
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	private final int x, y, z;

	public BlockPos(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos(double x, double y, double z)
	{
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	public int func_177958_n()
	{
		return this.x;
	}

	public int func_177956_o()
	{
		return this.y;
	}

	public int func_177952_p()
	{
		return this.z;
	}

	public BlockPos func_177972_a(Direction direction)
	{
		return new BlockPos(this.x + direction.func_82601_c(), this.y + direction.func_96559_d(), this.z + direction.func_82599_e());
	}

	public BlockPos func_177984_a()
	{
		return func_177972_a(Direction.UP);
	}

	public BlockPos func_177977_b()
	{
		return func_177972_a(Direction.DOWN);
	}

	public BlockPos func_177978_c()
	{
		return func_177972_a(Direction.NORTH);
	}

	public BlockPos func_177968_d()
	{
		return func_177972_a(Direction.SOUTH);
	}

	public BlockPos func_177976_e()
	{
		return func_177972_a(Direction.WEST);
	}

	public BlockPos func_177974_f()
	{
		return func_177972_a(Direction.EAST);
	}

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof BlockPos)) return false;
		BlockPos pos = (BlockPos) other;
		return pos.x == this.x && pos.y == this.y && pos.z == this.z;
	}

	@Override
	public int hashCode()
	{
		return (this.y + this.z * 31) * 31 + this.x;
	}

	@Override
	public String toString()
	{
		return "BlockPos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
	}
}
