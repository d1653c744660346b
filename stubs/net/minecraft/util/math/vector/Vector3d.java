// Stand-in for Minecraft's Vector3d: an immutable double vector with add and distances.
package net.minecraft.util.math.vector;

public class Vector3d
{
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	public Vector3d(double x, double y, double z)
	{
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vector3d func_72441_c(double x, double y, double z)
	{
		return new Vector3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
	}

	public double func_72436_e(Vector3d other)
	{
		double x = other.field_72450_a - this.field_72450_a, y = other.field_72448_b - this.field_72448_b, z = other.field_72449_c - this.field_72449_c;
		return x * x + y * y + z * z;
	}

	public double func_72438_d(Vector3d other)
	{
		return Math.sqrt(func_72436_e(other));
	}

	@Override
	public String toString()
	{
		return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
	}
}
