/*
 * Item form of a colour block that keeps one of the 4096 RGB16 indices on its stack through
 * RGB16StackHelper. Each item has a fixed starting index set by its constructor. That index is
 * written onto a stack that is created without a colour, and it is handed to readColorTag whenever
 * the stack's colour is read. Tinting and the tooltip both show the stored index. The dye-recipe
 * methods allow recolouring, and the chance of using up a dye falls as more dyes are applied.
 */
package dallelin.core.common.rgb16;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

import dallelin.core.common.IColored;

public class BlockItemRGB16 extends BlockItem implements IColored, IRGB16_Item
{
	private final short startColor;
	private int[] tintedIndexes;

	public BlockItemRGB16(Block block, Item.Properties properties, DyeColor color)
	{
		this(block, properties, RGB16Helper.getIndexFor(color));
	}

	public BlockItemRGB16(Block block, Item.Properties properties, RGB16 rgb16)
	{
		this(block, properties, rgb16.getIndex());
	}

	public BlockItemRGB16(Block block, Item.Properties properties, short index)
	{
		super(block, properties);
		this.startColor = index;
	}

	/**
	 * Runs consumer on this item and returns the item, so set-up can be chained onto the
	 * constructor call.
	 */
	public BlockItemRGB16 callback(Consumer<BlockItemRGB16> consumer)
	{
		consumer.accept(this);
		return this;
	}

	/**
	 * Limits colouring to the listed tint indices; if this is never called, tintedIndexes stays
	 * null and every index is coloured.
	 */
	public BlockItemRGB16 tint(int... indexes)
	{
		this.tintedIndexes = indexes;
		return this;
	}

	@Override
	public void func_77622_d(ItemStack stack, World world, PlayerEntity player) // onCreated
	{
		super.func_77622_d(stack, world, player);
		// Stores the starting index only when the stack reports no colour, so a stack that already
		// carries one keeps it.
		if (RGB16StackHelper.getRGB16(stack) == null) RGB16StackHelper.setRGB16(stack, this.getStartingIndex(stack));
	}

	@Override
	public short getRGB16(ItemStack stack)
	{
		return RGB16StackHelper.readColorTag(stack, this.startColor);
	}

	@Override
	public boolean setRGB16(ItemStack stack, short rgbIndex)
	{
		return RGB16StackHelper.writeColorTags(stack, rgbIndex);
	}

	@Override
	public int getColorFor(IColored.Data data, int index)
	{
		// Gives white when func_190926_b() is true for the stack or index is not in tintedIndexes;
		// otherwise it converts the stored index to an ARGB colour.
		return !data.stack.func_190926_b() && (tintedIndexes == null || Arrays.stream(tintedIndexes).anyMatch(i -> i == index)) ? RGB16Helper.getColor(this.getRGB16(data.stack)) : 0xFFFFFF;
	}

	@Override
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag advancedTooltips) // addInformation
	{
		tooltip.add(new StringTextComponent(RGB16Helper.getTooltip(this.getRGB16(stack))));
		super.func_77624_a(stack, world, tooltip, advancedTooltips);
	}

	@Override
	public short getStartingIndex(ItemStack stack)
	{
		return this.startColor;
	}

	@Override
	public boolean enableDyeRecipe(ItemStack stack)
	{
		return true;
	}

	@Override
	public boolean dyeUseChance(ItemStack stack)
	{
		return true;
	}

	@Override
	public double getDyeUseChance(ItemStack result, ItemStack dye, int dyeCounter)
	{
		// A result that is this item and still at its starting index always uses up the dye
		// (chance 1). Otherwise each earlier dye lowers the chance by 0.15, down to 0: dyeCounter
		// 3 gives 0.55, and 7 gives 0.
		if (result.func_77973_b() == this && RGB16StackHelper.getRGB16Index(result) == this.getStartingIndex(result)) return 1D;
		return Math.max(0D, 1D - (0.15D * dyeCounter));
	}
}
