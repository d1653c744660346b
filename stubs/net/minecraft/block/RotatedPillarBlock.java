// Stand-in for Minecraft's RotatedPillarBlock: a log-like block with an AXIS property that quarter turns swap between X and Z.
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class RotatedPillarBlock extends Block
{
	public static final EnumProperty<Direction.Axis> field_176298_M = EnumProperty.func_177709_a("axis", Direction.Axis.class);

	public RotatedPillarBlock(AbstractBlock.Properties properties)
	{
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_176298_M, Direction.Axis.Y));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(field_176298_M);
	}

	@Override
	public BlockState rotate(BlockState state, IWorld world, BlockPos pos, Rotation direction)
	{
		if (direction != Rotation.CLOCKWISE_90 && direction != Rotation.COUNTERCLOCKWISE_90) return state;
		Direction.Axis axis = state.func_177229_b(field_176298_M);
		return axis == Direction.Axis.X ? state.func_206870_a(field_176298_M, Direction.Axis.Z) : axis == Direction.Axis.Z ? state.func_206870_a(field_176298_M, Direction.Axis.X) : state;
	}
}
