// Stand-in for Minecraft's EnumProperty: a property over an enum's constants, named by IStringSerializable.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T>
{
	private final ImmutableList<T> values;

	protected EnumProperty(String name, Class<T> clazz)
	{
		super(name);
		// Minecraft throws when two constants share a serialized name; no such check runs here.
		this.values = ImmutableList.copyOf(clazz.getEnumConstants());
	}

	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> clazz)
	{
		return new EnumProperty<>(name, clazz);
	}

	@Override
	public Collection<T> func_177700_c()
	{
		return this.values;
	}

	@Override
	public String func_177702_a(T value)
	{
		return value.func_176610_l();
	}
}
