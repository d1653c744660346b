// Stand-in for Minecraft's BlockState: a block with property values (StateHolder), plus the light, power and tool queries this mod makes.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class BlockState extends StateHolder<Block, BlockState>
{
	public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values)
	{
		super(block, values);
	}

	public Block func_177230_c()
	{
		return this.field_235892_c_;
	}

	public boolean func_200131_a(IBlockReader world, BlockPos pos)
	{
		return !this.field_235892_c_.material.func_76218_k();
	}

	public int func_185906_d()
	{
		return this.field_235892_c_.lightLevel.applyAsInt(this);
	}

	public int func_185911_a(IBlockReader world, BlockPos pos, Direction side)
	{
		return this.field_235892_c_.func_180656_a(this, world, pos, side);
	}

	public int func_185893_b(IBlockReader world, BlockPos pos, Direction side)
	{
		return this.field_235892_c_.func_176211_b(this, world, pos, side);
	}

	/**
	 * No Forge tool-use event is posted first, as Forge does; the result comes straight from the
	 * axe stripping table and is null for any other tool type.
	 */
	public BlockState getToolModifiedState(World world, BlockPos pos, PlayerEntity player, ItemStack stack, ToolType toolType)
	{
		return toolType == ToolType.AXE ? AxeItem.getAxeStrippingState(this) : null;
	}
}
