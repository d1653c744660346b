// Stand-in for Minecraft's ListNBT: a list of tags of one type (type 9).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Only get, add and size are overridden, so set and remove throw UnsupportedOperationException,
 * whereas vanilla's list supports both.
 */
public class ListNBT extends AbstractList<INBT> implements INBT
{
	private final List<INBT> list = new ArrayList<>();
	byte elementType = 0;

	public CompoundNBT func_150305_b(int index)
	{
		INBT tag = index >= 0 && index < this.list.size() ? this.list.get(index) : null;
		return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
	}

	@Override
	public INBT get(int index)
	{
		return this.list.get(index);
	}

	@Override
	public void add(int index, INBT tag)
	{
		check(tag);
		this.list.add(index, tag);
	}

	private void check(INBT tag)
	{
		if (this.elementType != 0 && this.elementType != tag.func_74732_a() && !this.list.isEmpty())
			throw new UnsupportedOperationException("Trying to add tag of type " + tag.func_74732_a() + " to list of " + this.elementType);
		this.elementType = tag.func_74732_a();
	}

	@Override
	public int size()
	{
		return this.list.size();
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException
	{
		output.writeByte(this.list.isEmpty() ? 0 : this.elementType);
		output.writeInt(this.list.size());
		for (INBT tag : this.list) tag.func_74734_a(output);
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	@Override
	public INBT func_74737_b()
	{
		ListNBT copy = new ListNBT();
		for (INBT tag : this.list) copy.add(tag.func_74737_b());
		return copy;
	}
}
