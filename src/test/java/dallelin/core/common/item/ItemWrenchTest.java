/*
 * Tests ItemWrench on a test block whose only state property is a facing direction. The test boots
 * a client-side Loader, gives the wrench to a joined player and uses it on one position. A plain
 * use turns the facing, a sneaking use turns it as well, and a block without that property is left
 * alone with PASS. The test then reads the wrench tooltip with Screen.shiftDown off and then on,
 * and clears the static flag again in a finally block.
 */
package dallelin.core.common.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;

import dallelin.core.common.Materials;
import standin.Loader;

public class ItemWrenchTest
{
	/**
	 * Single facing property, shared by the state container of Facing and by every assertion that
	 * reads the block state.
	 */
	static final EnumProperty<Direction> F = EnumProperty.func_177709_a("facing", Direction.class);
	@TempDir
	File dir;

	/**
	 * Block that registers F as its only state property and answers rotate by passing the stored
	 * facing through the given Rotation, so a turn by the wrench shows up as a changed F.
	 */
	static class Facing extends Block
	{
		Facing()
		{
			super(AbstractBlock.Properties.func_200945_a(Materials.IMMOVABLE_OPAQUE));
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
		{
			builder.func_206894_a(F);
		}

		@Override
		public BlockState rotate(BlockState state, IWorld world, BlockPos pos, Rotation rot)
		{
			return state.func_206870_a(F, rot.func_185831_a(state.func_177229_b(F)));
		}
	}

	@Test
	public void wrenchRotatesAndShowsTooltip()
	{
		Loader l = Loader.boot(Dist.CLIENT, this.dir);
		ServerPlayerEntity alice = l.join("alice");
		World w = l.server.func_71218_a(World.field_234918_g_);
		ItemWrench wrench = new ItemWrench(new ItemWrench.Properties()).tooltip("info.dallelin.mode_change", "info.dallelin.sneak_scroll");
		alice.func_184611_a(Hand.MAIN_HAND, new ItemStack(wrench));
		BlockPos pos = new BlockPos(4, 5, 6);
		// The hit targets pos from its UP face, and this same context is reused for every use
		// below, so each use acts on whatever state is at pos at that moment.
		ItemUseContext use = new ItemUseContext(alice, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(4, 5, 6), Direction.UP, pos, false));
		w.func_180501_a(pos, new Facing().func_176223_P().func_206870_a(F, Direction.NORTH), 3);
		// One use without sneaking is expected to turn NORTH into EAST.
		assertEquals(ActionResultType.SUCCESS, wrench.func_195939_a(use));
		assertEquals(Direction.EAST, w.func_180495_p(pos).func_177229_b(F));
		alice.func_226284_e_(true);
		// With sneaking on, two uses starting from EAST are expected to leave the block facing
		// WEST.
		wrench.func_195939_a(use);
		wrench.func_195939_a(use);
		assertEquals(Direction.WEST, w.func_180495_p(pos).func_177229_b(F));
		// A plain Block has no F property, so the wrench must answer PASS and leave the state
		// exactly as written.
		BlockState plain = new Block(AbstractBlock.Properties.func_200945_a(Materials.IMMOVABLE_OPAQUE)).func_176223_P();
		w.func_180501_a(pos, plain, 3);
		assertEquals(ActionResultType.PASS, wrench.func_195939_a(use));
		assertEquals(plain, w.func_180495_p(pos));

		assertEquals("[Change mode:, Hold Shift for more information]", tooltip(wrench));
		// Screen.shiftDown is static, so it is reset in finally even when the assertion fails, and
		// later tests do not see it set.
		Screen.shiftDown = true;
		try
		{
			assertEquals("[Sneak + Scroll]", tooltip(wrench));
		}
		finally
		{
			Screen.shiftDown = false;
		}
	}

	/**
	 * Collects the tooltip lines for a fresh stack, passing a null world and a flag supplier that
	 * returns false, and returns them in List.toString form such as "[a, b]" so a whole tooltip
	 * compares as one string.
	 */
	private static String tooltip(ItemWrench wrench)
	{
		List<ITextComponent> lines = new ArrayList<>();
		wrench.func_77624_a(new ItemStack(wrench), null, lines, () -> false);
		return lines.stream().map(ITextComponent::getString).collect(Collectors.toList()).toString();
	}
}
