// Stand-in for Minecraft's ByteArrayNBT: a byte array tag (type 7).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayNBT implements INBT
{
	private final byte[] value;

	public ByteArrayNBT(byte[] value)
	{
		this.value = value;
	}

	public byte[] func_150292_c()
	{
		return this.value;
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException
	{
		output.writeInt(this.value.length);
		output.write(this.value);
	}

	@Override
	public byte func_74732_a()
	{
		return 7;
	}

	@Override
	public INBT func_74737_b()
	{
		return new ByteArrayNBT(this.value.clone());
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ByteArrayNBT && Arrays.equals(((ByteArrayNBT) other).value, this.value);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(this.value);
	}

	@Override
	public String toString()
	{
		// Vanilla prints the SNBT form with B suffixes; this prints Java's array text.
		return Arrays.toString(this.value);
	}
}
