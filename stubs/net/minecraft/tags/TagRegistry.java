// Stand-in for Minecraft's TagRegistry: tag name -> members of one kind, filled by the host or tests; named tags read it live.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;

public class TagRegistry<T>
{
	private final Map<ResourceLocation, Set<T>> tags = new HashMap<>();

	@SafeVarargs
	public final void add(String tag, T... members)
	{
		this.tags.computeIfAbsent(new ResourceLocation(tag), name -> new LinkedHashSet<>()).addAll(Arrays.asList(members));
	}

	public Set<ResourceLocation> getTagsFor(T member)
	{
		Set<ResourceLocation> names = new HashSet<>();
		this.tags.forEach((name, members) -> { if (members.contains(member)) names.add(name); });
		return names;
	}

	public Tags.IOptionalNamedTag<T> named(ResourceLocation name)
	{
		return new Named(name);
	}

	private class Named implements Tags.IOptionalNamedTag<T>
	{
		private final ResourceLocation name;

		private Named(ResourceLocation name)
		{
			this.name = name;
		}

		@Override
		public ResourceLocation func_230234_a_()
		{
			return this.name;
		}

		@Override
		public boolean func_230235_a_(T element)
		{
			// A name never added reads as an empty tag here, while Minecraft's named tags throw if
			// read before tags are bound.
			return tags.getOrDefault(this.name, new HashSet<>()).contains(element);
		}

		@Override
		public List<T> func_230236_b_()
		{
			return new ArrayList<>(tags.getOrDefault(this.name, new HashSet<>()));
		}

		@Override
		public boolean isDefaulted()
		{
			return !tags.containsKey(this.name);
		}
	}
}
