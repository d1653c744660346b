// Stand-in for Minecraft's IntegerProperty: a property over an int range.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

public class IntegerProperty extends Property<Integer>
{
	private final ImmutableList<Integer> values;

	protected IntegerProperty(String name, int min, int max)
	{
		super(name);
		ImmutableList.Builder<Integer> builder = ImmutableList.builder();
		// Unlike Minecraft, which rejects a min below 0 or a max not above min, the bounds go
		// unchecked here.
		for (int value = min; value <= max; value++) builder.add(value);
		this.values = builder.build();
	}

	public static IntegerProperty func_177719_a(String name, int min, int max)
	{
		return new IntegerProperty(name, min, max);
	}

	@Override
	public Collection<Integer> func_177700_c()
	{
		return this.values;
	}

	@Override
	public String func_177702_a(Integer value)
	{
		return value.toString();
	}
}
