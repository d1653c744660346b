// Stand-in for Minecraft's StateContainer: every combination of an owner's property values as states; its Builder collects the properties.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StateContainer<O, S extends StateHolder<O, S>>
{
	private final ImmutableList<S> validStates;

	private StateContainer(O owner, Map<String, Property<?>> properties, IFactory<O, S> factory)
	{
		List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(new LinkedHashMap<>());
		for (Property<?> property : properties.values())
		{
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> combination : combinations)
				for (Comparable<?> value : property.func_177700_c())
				{
					Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
					extended.put(property, value);
					next.add(extended);
				}
			combinations = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
		ImmutableList.Builder<S> states = ImmutableList.builder();
		for (Map<Property<?>, Comparable<?>> combination : combinations)
		{
			S state = factory.create(owner, ImmutableMap.copyOf(combination));
			state.siblings = table;
			table.put(new HashMap<>(combination), state);
			states.add(state);
		}
		this.validStates = states.build();
	}

	public S func_177621_b()
	{
		return this.validStates.get(0);
	}

	public interface IFactory<O, S>
	{
		S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
	}

	public static class Builder<O, S extends StateHolder<O, S>>
	{
		private final O field_206895_a;
		private final Map<String, Property<?>> field_206896_b = new LinkedHashMap<>();

		public Builder(O owner)
		{
			this.field_206895_a = owner;
		}

		public Builder<O, S> func_206894_a(Property<?>... properties)
		{
			for (Property<?> property : properties)
			{
				func_206892_a(property);
				this.field_206896_b.put(property.func_177701_a(), property);
			}
			return this;
		}

		protected <T extends Comparable<T>> void func_206892_a(Property<T> property)
		{
			// Minecraft's builder also rejects property and value names outside lowercase letters,
			// digits and underscores; only the count and duplicate checks run here.
			if (property.func_177700_c().size() <= 1) throw new IllegalArgumentException(this.field_206895_a + " attempted use property " + property.func_177701_a() + " with <= 1 possible values");
			if (this.field_206896_b.containsKey(property.func_177701_a())) throw new IllegalArgumentException(this.field_206895_a + " has duplicate property: " + property.func_177701_a());
		}

		public StateContainer<O, S> func_206893_a(IFactory<O, S> factory)
		{
			return new StateContainer<>(this.field_206895_a, this.field_206896_b, factory);
		}
	}
}
