/*
 * Checks TagHelper's item and block tag queries and ToolHelper's tool checks against tags the test
 * fills in. Membership is tested for one tag, and for all or any of a mixed list of names,
 * locations and tag objects. Stacks are built from the first item of a tag.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;

import dallelin.core.common.TagHelper.Check;
import dallelin.core.common.item.ItemWrench;

public class TagHelperTest
{
	private static Item item()
	{
		return new Item(new Item.Properties());
	}

	@Test
	public void tagLookupsAndMembership()
	{
		Item a = item(), b = item();
		// a is in both tags, b only in te:ingots.
		ItemTags.TAGS.add("te:gems", a);
		ItemTags.TAGS.add("te:ingots", a, b);
		assertTrue(TagHelper.isItemInTag(new ItemStack(a), "te:gems"));
		assertFalse(TagHelper.isItemInTag(new ItemStack(b), new ResourceLocation("te:gems")));
		assertFalse(TagHelper.isItemInTag(ItemStack.field_190927_a, "te:ingots"));
		// Names match regardless of case, and the empty string and the 5 in the list do not make
		// Check.ALL fail.
		assertTrue(TagHelper.isItemInTag(a, Check.ALL, "TE:Gems", new ResourceLocation("te:ingots"), "", 5));
		assertFalse(TagHelper.isItemInTag(b, Check.ALL, "te:ingots", "te:gems"));
		assertTrue(TagHelper.isItemInTag(b, Check.ANY, "te:gems", TagHelper.getItemTag("te:ingots")));
		// With only an empty name and a non-tag value, Check.ANY finds nothing.
		assertFalse(TagHelper.isItemInTag(b, Check.ANY, "", 5));
		ItemStack stack = TagHelper.getItemStack("te:ingots", 16);
		// The stack takes a, the first item added to te:ingots, with the requested count of 16.
		assertTrue(stack.func_77973_b() == a && stack.func_190916_E() == 16);
		assertTrue(TagHelper.getItemStack("te:ingots", 0).func_190926_b());
		assertTrue(TagHelper.getItemStack("te:none").func_190926_b());

		Block log = new Block(AbstractBlock.Properties.func_200945_a(Materials.IMMOVABLE_OPAQUE));
		BlockTags.TAGS.add("te:logs", log);
		assertTrue(TagHelper.isBlockInTag(log.func_176223_P(), "te:logs"));
		assertTrue(TagHelper.isBlockInTag(log, Check.ALL, "te:logs", TagHelper.getBlockTag("te:logs")));
		// A null block is reported as not in the tag rather than throwing.
		assertFalse(TagHelper.isBlockInTag((Block) null, "te:logs"));
		assertEquals(Arrays.asList(log), TagHelper.getBlocks("te:logs"));
	}

	@Test
	public void toolKinds()
	{
		Item hoe = item(), hammer = new Item(new Item.Properties().addToolType(ToolHelper.TYPE_HAMMER, 1));
		ItemTags.TAGS.add("forge:tools/hoe", hoe);
		// The vanilla axe is recognised with no tag added by the test; the hoe counts through
		// forge:tools/hoe, the hammer through TYPE_HAMMER, and the wrench through ItemWrench.
		assertTrue(ToolHelper.isAxe(new ItemStack(Items.field_151056_x)));
		assertTrue(ToolHelper.isHoe(new ItemStack(hoe)));
		assertTrue(ToolHelper.isHammer(new ItemStack(hammer)));
		assertTrue(ToolHelper.isWrench(new ItemStack(new ItemWrench(new Item.Properties()))));
		// None of these mismatches holds, and a null stack gives false.
		assertFalse(ToolHelper.isAxe(new ItemStack(hoe)) || ToolHelper.isSword(new ItemStack(hammer)) || ToolHelper.isPickaxe(null));
	}
}
