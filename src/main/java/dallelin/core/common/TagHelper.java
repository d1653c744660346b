/*
 * Resolves item and block tags by name, caches them, and answers membership questions for items,
 * stacks, blocks and block states. Lookups by String or ResourceLocation go through getItemTag or
 * getBlockTag, which create each named tag once and keep it in a static map; null or empty names
 * fall back to a shared optional dummy tag. The isItemInTag and isBlockInTag overloads reduce a
 * stack or state to its item or block and end in a direct tag test. The Check variants instead
 * compare plain tag ids against the id set the item or block reports. The block half mirrors the
 * item half step for step.
 */
package dallelin.core.common;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;

public class TagHelper
{
	/* Items */
	public static final Tags.IOptionalNamedTag<Item> ITEM_DUMMY = ItemTags.createOptional(new ResourceLocation("empty_dummy_tag"));
	/**
	 * Cache keyed by the exact name string as passed, not lowercased, so "Forge:Ingots" and
	 * "forge:ingots" would be separate entries, unlike in the Check overloads.
	 */
	private static final HashMap<String, ITag.INamedTag<Item>> ITEM_TAGS = new HashMap<>();

	public static ITag.INamedTag<Item> getItemTag(ResourceLocation location)
	{
		// A null location maps straight to the dummy; otherwise its "namespace:path" text becomes
		// the cache key.
		return (location != null) ? getItemTag(location.toString()) : ITEM_DUMMY;
	}

	public static ITag.INamedTag<Item> getItemTag(String name)
	{
		// Only a non-empty name that is not yet cached creates a tag, so each distinct name calls
		// ItemTags.func_199901_a at most once.
		if (!Strings.isNullOrEmpty(name) && !ITEM_TAGS.containsKey(name))
		{
			ITag.INamedTag<Item> tag = ItemTags.func_199901_a(name);
			ITEM_TAGS.put(name, tag);
		}

		// For a null or empty name nothing was stored, so getOrDefault hands back ITEM_DUMMY;
		// otherwise the cached tag is returned.
		return ITEM_TAGS.getOrDefault(name, ITEM_DUMMY);
	}

	public static boolean isItemInTag(ItemStack stack, ITag.INamedTag<Item> tag)
	{
		// The item is only read when stack.func_190926_b() is false; otherwise the answer is
		// false.
		return !stack.func_190926_b() && isItemInTag(stack.func_77973_b(), tag);
	}

	public static boolean isItemInTag(Item item, ITag.INamedTag<Item> tag)
	{
		try
		{
			// A null item or tag gives false, and an IllegalStateException from the membership
			// call is turned into false rather than thrown.
			return item != null && tag != null && tag.func_230235_a_(item);
		}
		catch (IllegalStateException e)
		{
			return false;
		}
	}

	public static boolean isItemInTag(ItemStack stack, Tags.IOptionalNamedTag<Item> tag)
	{
		return !stack.func_190926_b() ? isItemInTag(stack.func_77973_b(), tag) : false;
	}

	public static boolean isItemInTag(Item item, Tags.IOptionalNamedTag<Item> tag)
	{
		try
		{
			// Like the plain tag check, but an optional tag whose isDefaulted() is true yields
			// false before membership is asked.
			return item != null && tag != null && !tag.isDefaulted() && tag.func_230235_a_(item);
		}
		catch (IllegalStateException e)
		{
			return false;
		}
	}

	public static boolean isItemInTag(ItemStack stack, ResourceLocation tag)
	{
		// Goes through the String overloads, so the tag is fetched from the cache by its
		// "namespace:path" text.
		return !stack.func_190926_b() && tag != null ? isItemInTag(stack.func_77973_b(), tag.toString()) : false;
	}

	public static boolean isItemInTag(Item item, ResourceLocation tag)
	{
		return item != null && tag != null ? isItemInTag(item, tag.toString()) : false;
	}

	public static boolean isItemInTag(ItemStack stack, String tag)
	{
		return !stack.func_190926_b() && !Strings.isNullOrEmpty(tag) ? isItemInTag(stack.func_77973_b(), tag) : false;
	}

	public static boolean isItemInTag(Item item, String tag)
	{
		// Null or empty names never reach the cache; getItemTag's declared return type is
		// ITag.INamedTag, so the non-optional overload runs and no isDefaulted() check applies.
		return !Strings.isNullOrEmpty(tag) ? isItemInTag(item, getItemTag(tag)) : false;
	}

	public static boolean isItemInTag(ItemStack stack, Check check, Object... tags)
	{
		return !stack.func_190926_b() ? isItemInTag(stack.func_77973_b(), check, tags) : false;
	}

	/**
	 * Compares tag ids against item.getTags() instead of testing tag objects. Example with
	 * "forge:ingots" and "forge:gems" on an item carrying only the first: ANY returns true at the
	 * first id, ALL returns false at the second.
	 */
	public static boolean isItemInTag(Item item, Check check, Object... tags)
	{
		if (item != null)
		{
			Set<ResourceLocation> entry = item.getTags();

			if (entry != null)
			{
				// If tags is empty or holds no usable id, the loop finishes and ALL gives true
				// while ANY gives false.
				for (Object o : tags)
				{
					ResourceLocation tagKey = null;

					// Strings are lowercased with Locale.ROOT before becoming ids, so
					// "Forge:Ingots" matches "forge:ingots"; empty strings and objects of any
					// other type yield no id and are skipped.
					if (o instanceof String)
					{
						String string = (String)o;
						if (!Strings.isNullOrEmpty(string))
							tagKey = new ResourceLocation(string.toLowerCase(Locale.ROOT));
					}
					else if (o instanceof ResourceLocation)
					{
						tagKey = (ResourceLocation)o;
					}
					else if (o instanceof ITag.INamedTag<?>)
					{
						ITag.INamedTag<?> tag = (ITag.INamedTag<?>)o;
						tagKey = tag.func_230234_a_();
					}

					if (tagKey != null)
					{
						if (entry.contains(tagKey))
						{
							if (check == Check.ANY) return true;
						}
						else
						{
							if (check == Check.ALL) return false;
						}
					}
				}

				// ALL: no tag was missing; ANY: no tag matched
				return check == Check.ALL;
			}
		}

		// A null item or a null id set gives false for both ANY and ALL.
		return false;
	}

	public static Collection<Item> getItems(ITag.INamedTag<Item> tag)
	{
		// The tag is dereferenced directly, so callers must pass a non-null tag.
		return tag.func_230236_b_();
	}

	public static Collection<Item> getItems(String tag)
	{
		// Null or empty names give an empty immutable list instead of the dummy tag's contents.
		return !Strings.isNullOrEmpty(tag) ? getItems(getItemTag(tag)) : Collections.emptyList();
	}

	@Nonnull
	public static ItemStack getItemStack(String tag, int... stackSize)
	{
		// Only the first vararg counts and none means 1. Example: getItemStack("forge:ingots", 4)
		// builds a stack of 4 of the first non-null item in the tag's collection order.
		int amount = stackSize != null && stackSize.length > 0 ? stackSize[0] : 1;

		// An amount of zero or less skips the lookup and returns ItemStack.field_190927_a, as does
		// a tag with no non-null items.
		if (amount > 0)
		{
			Collection<Item> results = getItems(tag);

			if (results != null && !results.isEmpty())
				for (Item item : results)
					if (item != null)
						return new ItemStack(item, amount);
		}

		return ItemStack.field_190927_a;
	}

	public static Stream<ResourceLocation> getTags(ItemStack stack)
	{
		return !stack.func_190926_b() ? getTags(stack.func_77973_b()) : Collections.EMPTY_SET.stream();
	}

	public static Stream<ResourceLocation> getTags(Item item)
	{
		// Streams the ids item.getTags() reports; a null item gives an empty stream.
		return item != null ? item.getTags().stream() : Collections.EMPTY_SET.stream();
	}

	/* Blocks */
	public static final Tags.IOptionalNamedTag<Block> BLOCK_DUMMY = BlockTags.createOptional(new ResourceLocation("empty_dummy_tag"));
	/**
	 * Block counterpart of ITEM_TAGS, filled by getBlockTag under the same create-once rule.
	 */
	private static final HashMap<String, ITag.INamedTag<Block>> BLOCK_TAGS = new HashMap<>();

	public static ITag.INamedTag<Block> getBlockTag(ResourceLocation location)
	{
		return (location != null) ? getBlockTag(location.toString()) : BLOCK_DUMMY;
	}

	public static ITag.INamedTag<Block> getBlockTag(String name)
	{
		if (!Strings.isNullOrEmpty(name) && !BLOCK_TAGS.containsKey(name))
		{
			// Same rule as getItemTag: created only for a non-empty name not yet cached.
			ITag.INamedTag<Block> tag = BlockTags.func_199894_a(name);
			BLOCK_TAGS.put(name, tag);
		}

		return BLOCK_TAGS.getOrDefault(name, BLOCK_DUMMY);
	}

	public static boolean isBlockInTag(BlockState state, ITag.INamedTag<Block> tag)
	{
		// A null state gives false; otherwise the block from state.func_177230_c() is tested.
		return state != null && isBlockInTag(state.func_177230_c(), tag);
	}

	public static boolean isBlockInTag(Block block, ITag.INamedTag<Block> tag)
	{
		try
		{
			return block != null && tag != null && tag.func_230235_a_(block);
		}
		catch (IllegalStateException e)
		{
			return false;
		}
	}

	public static boolean isBlockInTag(BlockState state, Tags.IOptionalNamedTag<Block> tag)
	{
		return state != null ? isBlockInTag(state.func_177230_c(), tag) : false;
	}

	public static boolean isBlockInTag(Block block, Tags.IOptionalNamedTag<Block> tag)
	{
		try
		{
			// A defaulted optional block tag gives false before membership is asked;
			// IllegalStateException again becomes false.
			return block != null && tag != null && !tag.isDefaulted() && tag.func_230235_a_(block);
		}
		catch (IllegalStateException e)
		{
			return false;
		}
	}

	public static boolean isBlockInTag(BlockState state, ResourceLocation tag)
	{
		return state != null && tag != null ? isBlockInTag(state.func_177230_c(), tag.toString()) : false;
	}

	public static boolean isBlockInTag(Block block, ResourceLocation tag)
	{
		return block != null && tag != null ? isBlockInTag(block, tag.toString()) : false;
	}

	public static boolean isBlockInTag(BlockState state, String tag)
	{
		return state != null && !Strings.isNullOrEmpty(tag) ? isBlockInTag(state.func_177230_c(), tag) : false;
	}

	public static boolean isBlockInTag(Block block, String tag)
	{
		// As with items, the cached tag is statically ITag.INamedTag, so the non-optional overload
		// is chosen.
		return !Strings.isNullOrEmpty(tag) ? isBlockInTag(block, getBlockTag(tag)) : false;
	}

	public static boolean isBlockInTag(BlockState state, Check check, Object... tags)
	{
		return state != null ? isBlockInTag(state.func_177230_c(), check, tags) : false;
	}

	/**
	 * Mirror of the item Check overload, reading block.getTags(); the same lowercasing and
	 * skipping rules apply.
	 */
	public static boolean isBlockInTag(Block block, Check check, Object... tags)
	{
		if (block != null)
		{
			Set<ResourceLocation> entry = block.getTags();

			if (entry != null)
			{
				for (Object o : tags)
				{
					ResourceLocation tagKey = null;

					if (o instanceof String)
					{
						String string = (String)o;
						if (!Strings.isNullOrEmpty(string))
							tagKey = new ResourceLocation(string.toLowerCase(Locale.ROOT));
					}
					else if (o instanceof ResourceLocation)
					{
						tagKey = (ResourceLocation)o;
					}
					else if (o instanceof ITag.INamedTag<?>)
					{
						ITag.INamedTag<?> tag = (ITag.INamedTag<?>)o;
						tagKey = tag.func_230234_a_();
					}

					if (tagKey != null)
					{
						if (entry.contains(tagKey))
						{
							if (check == Check.ANY) return true;
						}
						else
						{
							if (check == Check.ALL) return false;
						}
					}
				}

				// ALL: no tag was missing; ANY: no tag matched
				return check == Check.ALL;
			}
		}

		return false;
	}

	public static Collection<Block> getBlocks(ITag.INamedTag<Block> tag)
	{
		return tag.func_230236_b_();
	}

	public static Collection<Block> getBlocks(String tag)
	{
		return !Strings.isNullOrEmpty(tag) ? getBlocks(getBlockTag(tag)) : Collections.emptyList();
	}

	public static Stream<ResourceLocation> getTags(BlockState state)
	{
		return state != null ? getTags(state.func_177230_c()) : Collections.EMPTY_SET.stream();
	}

	public static Stream<ResourceLocation> getTags(Block block)
	{
		return block != null ? block.getTags().stream() : Collections.EMPTY_SET.stream();
	}

	/**
	 * Selects how the Check overloads combine several tags: ANY stops at the first present id, ALL
	 * at the first missing one.
	 */
	public static enum Check
	{
		ANY,
		ALL
	};
}
