// Stand-in for Minecraft's Property: a named block state property with its allowed values.
package net.minecraft.state;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>>
{
	private final String name;

	protected Property(String name)
	{
		this.name = name;
	}

	public String func_177701_a()
	{
		return this.name;
	}

	public abstract Collection<T> func_177700_c();

	public abstract String func_177702_a(T value);

	@Override
	public boolean equals(Object other)
	{
		return other instanceof Property && other.getClass() == getClass() && ((Property<?>) other).name.equals(this.name) && ((Property<?>) other).func_177700_c().equals(func_177700_c());
	}

	@Override
	public int hashCode()
	{
		return 31 * this.name.hashCode() + func_177700_c().hashCode();
	}

	@Override
	public String toString()
	{
		// Gives a string such as level[0, 1, 2]; Minecraft's string also names the fields and the
		// value class.
		return this.name + func_177700_c();
	}
}
