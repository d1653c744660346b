// Stand-in for Minecraft's StateHolder: an owner's state as property values, switching to sibling states with func_206870_a.
package net.minecraft.state;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class StateHolder<O, S>
{
	protected final O field_235892_c_;
	private final ImmutableMap<Property<?>, Comparable<?>> values;
	Map<Map<Property<?>, Comparable<?>>, S> siblings;

	protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values)
	{
		this.field_235892_c_ = owner;
		this.values = values;
	}

	public Collection<Property<?>> func_235904_r_()
	{
		return this.values.keySet();
	}

	public boolean func_235901_b_(Property<?> property)
	{
		return this.values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T func_177229_b(Property<T> property)
	{
		Comparable<?> value = this.values.get(property);
		if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.field_235892_c_);
		return (T) value;
	}

	public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value)
	{
		if (!this.values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.field_235892_c_);
		if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.field_235892_c_ + ", it is not an allowed value");
		Map<Property<?>, Comparable<?>> key = new HashMap<>(this.values);
		key.put(property, value);
		return this.siblings.get(key);
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder(String.valueOf(this.field_235892_c_));
		if (!this.values.isEmpty())
		{
			builder.append('[');
			this.values.forEach((property, value) -> builder.append(builder.charAt(builder.length() - 1) == '[' ? "" : ",").append(property.func_177701_a()).append('=').append(name(property, value)));
			builder.append(']');
		}
		return builder.toString();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value)
	{
		return property.func_177702_a((T) value);
	}
}
