// Stand-in for Minecraft's StringNBT: a string tag (type 8).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT
{
	private final String value;

	public StringNBT(String value)
	{
		this.value = value;
	}

	public String func_150285_a_()
	{
		return this.value;
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException
	{
		output.writeUTF(this.value);
	}

	@Override
	public byte func_74732_a()
	{
		return 8;
	}

	@Override
	public INBT func_74737_b()
	{
		return this;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof StringNBT && ((StringNBT) other).value.equals(this.value);
	}

	@Override
	public int hashCode()
	{
		return this.value.hashCode();
	}

	@Override
	public String toString()
	{
		// Vanilla also escapes quotes and backslashes inside the string; this does not.
		return "\"" + this.value + "\"";
	}
}
