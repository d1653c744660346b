// Stand-in for Minecraft's AxeItem: a tiered axe and its log stripping table (filled by Blocks).
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.RotatedPillarBlock;

public class AxeItem extends TieredItem
{
	public static final Map<Block, Block> field_203176_a = new HashMap<>();

	public AxeItem(IItemTier tier, Item.Properties properties)
	{
		super(tier, properties);
	}

	public static BlockState getAxeStrippingState(BlockState state)
	{
		Block stripped = field_203176_a.get(state.func_177230_c());
		return stripped != null ? stripped.func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, state.func_177229_b(RotatedPillarBlock.field_176298_M)) : null;
	}
}
