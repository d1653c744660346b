// Stand-in for Minecraft's numeric tags (byte 1, short 2, int 3, long 4, float 5, double 6) in one class.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NumberNBT implements INBT
{
	private final byte id;
	private final Number value;

	public NumberNBT(byte id, Number value)
	{
		this.id = id;
		this.value = value;
	}

	public Number func_209908_j_()
	{
		return this.value;
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException
	{
		switch (this.id)
		{
			case 1: output.writeByte(this.value.byteValue()); break;
			case 2: output.writeShort(this.value.shortValue()); break;
			case 3: output.writeInt(this.value.intValue()); break;
			case 4: output.writeLong(this.value.longValue()); break;
			case 5: output.writeFloat(this.value.floatValue()); break;
			default: output.writeDouble(this.value.doubleValue());
		}
	}

	@Override
	public byte func_74732_a()
	{
		return this.id;
	}

	@Override
	public INBT func_74737_b()
	{
		return this;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof NumberNBT && ((NumberNBT) other).id == this.id && ((NumberNBT) other).value.equals(this.value);
	}

	@Override
	public int hashCode()
	{
		return this.value.hashCode();
	}

	@Override
	public String toString()
	{
		// Vanilla adds a type suffix (such as b, s, L, f, d) when printing; this prints the bare
		// number.
		return String.valueOf(this.value);
	}
}
