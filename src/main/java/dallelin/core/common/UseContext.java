/*
 * Builds block-placement use contexts without a real click, defaulting to the main hand and a ray
 * trace result from Function.fakeMOP at (0,1,0) facing Direction.DOWN. The static
 * getBlockPlacementStateFor overloads use such a context to ask the block behind a BlockItem stack
 * which state it would place. They fall back to that block's func_176223_P() and then to that of
 * Blocks.field_150350_a. A nested Item class does the same job for plain ItemUseContext.
 */
package dallelin.core.common;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class UseContext extends BlockItemUseContext
{
	public UseContext(@Nonnull PlayerEntity player, @Nonnull ItemStack stack)
	{
		this(player,stack,Function.fakeMOP(new BlockPos(0,1,0), Direction.DOWN));
	}

	public UseContext(@Nonnull PlayerEntity player, @Nonnull ItemStack stack, @Nonnull BlockRayTraceResult rayTraceResult)
	{
		// Takes the world from the player through func_130014_f_(), so the player must be non-null
		// here, unlike the World overloads.
		super(player.func_130014_f_(), player, Hand.MAIN_HAND, stack, rayTraceResult);
	}

	public UseContext(World world, @Nullable PlayerEntity player, ItemStack stack)
	{
		this(world, player, Hand.MAIN_HAND, stack, Function.fakeMOP(new BlockPos(0,1,0), Direction.DOWN));
	}

	public UseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTraceResult)
	{
		super(world, player, hand, stack, rayTraceResult);
	}

	/**
	 * Reads the world from the Minecraft client class, so it is marked client-only, and it passes
	 * no player.
	 */
	@OnlyIn(Dist.CLIENT)
	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack)
	{
		return getBlockPlacementStateFor(stack, Minecraft.func_71410_x().field_71441_e);
	}

	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack, @Nonnull PlayerEntity player)
	{
		return getBlockPlacementStateFor(stack, player, player.field_70170_p);
	}

	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack, World world)
	{
		return getBlockPlacementStateFor(stack, null, world);
	}

	public static BlockState getBlockPlacementStateFor(@Nonnull ItemStack stack, @Nullable PlayerEntity player, World world)
	{
		Block block = null;
		BlockState state = null;

		try
		{
			// A stack whose item is not a BlockItem throws at the cast; the empty catch leaves
			// block null, and a failure inside func_196258_a leaves state null.
			block = ((BlockItem)(Object)stack.func_77973_b()).func_179223_d();
			state = block.func_196258_a(new UseContext(world, player, stack));
		}
		catch(Exception e) {}

		// Example: if func_196258_a returns null or throws, the block's func_176223_P() is used;
		// if no block was found, the default state of Blocks.field_150350_a is returned in place
		// of null.
		if (state == null && block != null)
			state = block.func_176223_P();

		return (state != null) ? state : Blocks.field_150350_a.func_176223_P();
	}

	/**
	 * Public constructors that forward unchanged to ItemUseContext.
	 */
	public static class Item extends ItemUseContext
	{
		public Item(@Nonnull PlayerEntity entity, Hand hand, BlockRayTraceResult traceResult)
		{
			super(entity, hand, traceResult);
		}

		public Item(World world, @Nullable PlayerEntity entity, Hand hand, @Nonnull ItemStack stack, BlockRayTraceResult traceResult)
		{
			super(world, entity, hand, stack, traceResult);
		}
	}
}
