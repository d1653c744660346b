// Stand-in for Minecraft's Block: its states, default state, item, tags, and the hooks this mod overrides (placement, pick, tile entity, beacon, rotation).
package net.minecraft.block;

import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class Block extends AbstractBlock
{
	private BlockState defaultState;

	public Block(AbstractBlock.Properties properties)
	{
		super(properties);
		StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
		this.func_206840_a(builder);
		this.defaultState = builder.func_206893_a(BlockState::new).func_177621_b();
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
	}

	public final BlockState func_176223_P()
	{
		return this.defaultState;
	}

	protected final void func_180632_j(BlockState state)
	{
		this.defaultState = state;
	}

	public Item func_199767_j()
	{
		return Item.field_179220_a.getOrDefault(this, Items.field_190931_a);
	}

	public Set<ResourceLocation> getTags()
	{
		return BlockTags.TAGS.getTagsFor(this);
	}

	public BlockState func_196258_a(BlockItemUseContext context)
	{
		return this.func_176223_P();
	}

	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
	}

	public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
	{
		return new ItemStack(this);
	}

	/**
	 * Always false here, whereas Forge answers true for a block implementing ITileEntityProvider;
	 * a block with a tile entity must override it.
	 */
	public boolean hasTileEntity(BlockState state)
	{
		return false;
	}

	/**
	 * Always null here, whereas Forge asks an ITileEntityProvider block to create its tile entity.
	 */
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return null;
	}

	public float[] getBeaconColorMultiplier(BlockState state, IWorldReader world, BlockPos pos, BlockPos beaconPos)
	{
		return null;
	}

	public BlockState rotate(BlockState state, IWorld world, BlockPos pos, Rotation direction)
	{
		return state;
	}
}
