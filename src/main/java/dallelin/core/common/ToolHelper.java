/*
 * Decides whether an item stack counts as a given kind of tool by trying, in order, the item's
 * class, an optional forge:tools tag, and the tool types the item reports for that stack. Each
 * public check forwards a fixed class, ToolType and tag to one of two private isOf helpers;
 * hammers skip the class test. Two optional forge:mineable block tags are also exposed for hammer
 * and wrench.
 */
package dallelin.core.common;

import net.minecraft.block.Block;
import net.minecraft.item.AxeItem;
import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SwordItem;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.ToolType;

import dallelin.core.common.item.ItemWrench;

public class ToolHelper
{
	/*VANILLA*/
	private static final Tags.IOptionalNamedTag<Item> AXE = ItemTags.createOptional(new ResourceLocation("forge:tools/axe"));
	private static final Tags.IOptionalNamedTag<Item> HOE = ItemTags.createOptional(new ResourceLocation("forge:tools/hoe"));
	private static final Tags.IOptionalNamedTag<Item> PICKAXE = ItemTags.createOptional(new ResourceLocation("forge:tools/pickaxe"));
	private static final Tags.IOptionalNamedTag<Item> SHOVEL = ItemTags.createOptional(new ResourceLocation("forge:tools/shovel"));
	private static final Tags.IOptionalNamedTag<Item> SWORD = ItemTags.createOptional(new ResourceLocation("forge:tools/sword"));

	/**
	 * Matched against item.getToolTypes(stack) in isOf, so items declaring the type count even
	 * without the class or tag.
	 */
	public static final ToolType TYPE_AXE = ToolType.get("axe");
	public static final ToolType TYPE_HOE = ToolType.get("hoe");
	public static final ToolType TYPE_PICKAXE = ToolType.get("pickaxe");
	public static final ToolType TYPE_SHOVEL = ToolType.get("shovel");
	public static final ToolType TYPE_SWORD = ToolType.get("sword");

	public static boolean isAxe(ItemStack stack)
	{
		return isOf(stack, AxeItem.class, TYPE_AXE, AXE);
	}

	public static boolean isHoe(ItemStack stack)
	{
		return isOf(stack, HoeItem.class, TYPE_HOE, HOE);
	}

	public static boolean isPickaxe(ItemStack stack)
	{
		return isOf(stack, PickaxeItem.class, TYPE_PICKAXE, PICKAXE);
	}

	public static boolean isShovel(ItemStack stack)
	{
		return isOf(stack, ShovelItem.class, TYPE_SHOVEL, SHOVEL);
	}

	public static boolean isSword(ItemStack stack)
	{
		return isOf(stack, SwordItem.class, TYPE_SWORD, SWORD);
	}

	private static boolean isOf(ItemStack stack, Class<?> clazz, ToolType toolType, Tags.IOptionalNamedTag<Item> vanillaTag)
	{
		// A null stack, or one whose func_190926_b() is true, is never a tool.
		if (stack != null && !stack.func_190926_b())
		{
			Item item = stack.func_77973_b();
			// Short-circuits left to right: an AxeItem is accepted by the class test alone, and
			// getToolTypes(stack) is only asked when neither the class nor the tag matched.
			return clazz.isInstance(item) || TagHelper.isItemInTag(item, vanillaTag) || item.getToolTypes(stack).contains(toolType);
		}

		return false;
	}

	private static final Tags.IOptionalNamedTag<Item> HAMMER = ItemTags.createOptional(new ResourceLocation("forge:tools/hammer"));
	public static final ToolType TYPE_HAMMER = ToolType.get("hammer");

	public static boolean isHammer(ItemStack stack)
	{
		// Hammers have no class test, so only the tag and the reported tool types decide.
		return isOf(stack, TYPE_HAMMER, HAMMER);
	}

	private static final Tags.IOptionalNamedTag<Item> WRENCH = ItemTags.createOptional(new ResourceLocation("forge:tools/wrench"));
	public static final ToolType TYPE_WRENCH = ToolType.get("wrench");

	public static boolean isWrench(ItemStack stack)
	{
		// Accepts ItemWrench instances as well as anything carrying the wrench tag or tool type.
		return isOf(stack, ItemWrench.class, TYPE_WRENCH, WRENCH);
	}

	private static boolean isOf(ItemStack stack, ToolType toolType, Tags.IOptionalNamedTag<Item> vanillaTag)
	{
		if (stack != null && !stack.func_190926_b())
		{
			Item item = stack.func_77973_b();
			// Same order as the class-aware isOf, minus the instance test.
			return TagHelper.isItemInTag(item, vanillaTag) || item.getToolTypes(stack).contains(toolType);
		}

		return false;
	}

	/**
	 * Optional block tags under forge:mineable, public for code that checks which blocks hammers
	 * or wrenches target.
	 */
	public static final Tags.IOptionalNamedTag<Block> MINEABLE_WITH_HAMMER = BlockTags.createOptional(new ResourceLocation("forge:mineable/hammer"));
	public static final Tags.IOptionalNamedTag<Block> MINEABLE_WITH_WRENCH = BlockTags.createOptional(new ResourceLocation("forge:mineable/wrench"));
}
