/*
 * Block whose colour lives in a TileEntityRGB16 that the supplied factory creates for each placed
 * block. Placing the block copies the colour from a BlockItemRGB16 stack into the tile, and
 * recolorBlock changes it from a dye name. Picking the block copies the colour back onto a new
 * stack. Tinting and the beacon multiplier read the tile's colour when asked, and fall back to
 * white or null when there is no tile.
 */
package dallelin.core.common.rgb16;

import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;

public class BlockRGB16 extends Block implements IColored, IRGB16_Block
{
	/**
	 * Used by createTileEntity; hasTileEntity answers true for every state, so each placed block
	 * gets a tile.
	 */
	private final BlockEntityFactory<TileEntityRGB16> supplier;
	private int[] tintedIndexes;

	public BlockRGB16(AbstractBlock.Properties properties, BlockEntityFactory<TileEntityRGB16> supplier)
	{
		super(properties);
		this.supplier = supplier;
	}

	public BlockRGB16 callback(Consumer<BlockRGB16> consumer)
	{
		consumer.accept(this);
		return this;
	}

	public BlockRGB16 tint(int... indexes)
	{
		this.tintedIndexes = indexes;
		return this;
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return supplier.create(state, world);
	}

	protected TileEntityRGB16 getTile(IBlockReader world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		// Null when the position holds no tile or a tile of another type; every caller checks for
		// this.
		return tile instanceof TileEntityRGB16 ? (TileEntityRGB16)tile : null;
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) // onBlockPlacedBy
	{
		TileEntityRGB16 tile = getTile(world, pos);
		// Only stacks of BlockItemRGB16 pass on a colour; a placer that is not a PlayerEntity
		// reaches the tile as null.
		if (tile != null && stack.func_77973_b() instanceof BlockItemRGB16) tile.setRGB16(((BlockItemRGB16)stack.func_77973_b()).getRGB16(stack), placer instanceof PlayerEntity ? (PlayerEntity)placer : null);
	}

	@Override
	public boolean recolorBlock(BlockState state, IWorld world, BlockPos pos, PlayerEntity player, Hand hand, Direction side, Vector3d hitVec, String dyeName)
	{
		if (!Strings.isNullOrEmpty(dyeName))
		{
			TileEntityRGB16 tile = getTile(world, pos);

			if (tile != null)
			{
				// The colour changes only when world.func_201670_d() is false, but once a tile
				// exists the method returns true and calls func_184609_a either way.
				if (!world.func_201670_d())
				{
					RGB16 rgb16 = tile.getRGB16(player);

					if (rgb16 != null)
					{
						// Without a player, the dye's base colour replaces the current one; with a
						// player, the blend mode decides. The tile is passed to Function.syncTile
						// whether or not the values changed.
						if (player == null) rgb16.setValues(dyeName);
						else rgb16.recolor(player, dyeName);
						Function.syncTile(tile);
					}
				}

				if (player != null) player.func_184609_a(hand);
				return true;
			}
		}

		return false;
	}

	@Override
	public float[] getBeaconColorMultiplier(BlockState state, IWorldReader world, BlockPos pos, BlockPos beaconPos)
	{
		TileEntityRGB16 tile = getTile(world, pos);

		if (tile != null)
		{
			RGB16 rgb16 = tile.getRGB16(null);
			if (rgb16 != null)
			{
				int color = rgb16.getColor();
				// Splits the ARGB int into factors from 0 to 1: channels 10,3,2 give 0xFFAA3322,
				// so the factors are 0.667, 0.2 and 0.133.
				return new float[] {((color >> 16) & 0xFF) / 255F, ((color >> 8) & 0xFF) / 255F, (color & 0xFF) / 255F};
			}
		}

		return null;
	}

	@Override
	public int getColorFor(IColored.Data data, int index)
	{
		// Returns white unless world and position are present, the index is tinted and the tile
		// has a colour.
		if (data.world != null && data.pos != null && (tintedIndexes == null || Arrays.stream(tintedIndexes).anyMatch(i -> i == index)))
		{
			TileEntityRGB16 tile = getTile(data.world, data.pos);

			if (tile != null)
			{
				RGB16 rgb16 = tile.getRGB16(null);
				if (rgb16 != null) return rgb16.getColor();
			}
		}

		return 0xFFFFFF;
	}

	@Override
	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) // getItem
	{
		ItemStack stack = new ItemStack(this);
		TileEntityRGB16 tile = getTile(world, pos);

		if (tile != null)
		{
			RGB16 rgb16 = tile.getRGB16(null);
			if (rgb16 != null)
			{
				RGB16StackHelper.setRGB16(stack, rgb16);
			}
		}

		return stack;
	}

	/**
	 * Functional interface, so a tile constructor reference can be passed to the block.
	 */
	@FunctionalInterface
	public static interface BlockEntityFactory<T extends TileEntityRGB16>
	{
		T create(BlockState state, IBlockReader world);
	}
}
