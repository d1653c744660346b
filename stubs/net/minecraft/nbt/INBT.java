// Stand-in for Minecraft's INBT: a tag with a type id, a deep copy and binary output.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface INBT
{
	void func_74734_a(DataOutput output) throws IOException;

	byte func_74732_a();

	INBT func_74737_b();
}
