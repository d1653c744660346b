// Stand-in for Minecraft's ItemUseContext: who used which stack in which hand on which block face.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext
{
	private final World world;
	private final PlayerEntity player;
	private final Hand hand;
	private final ItemStack stack;
	private final BlockRayTraceResult rayTrace;

	public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult rayTrace)
	{
		this(player.func_130014_f_(), player, hand, player.func_184586_b(hand), rayTrace);
	}

	protected ItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTrace)
	{
		this.world = world;
		this.player = player;
		this.hand = hand;
		this.stack = stack;
		this.rayTrace = rayTrace;
	}

	public World func_195991_k()
	{
		return this.world;
	}

	public PlayerEntity func_195999_j()
	{
		return this.player;
	}

	public Hand func_221531_n()
	{
		return this.hand;
	}

	public ItemStack func_195996_i()
	{
		return this.stack;
	}

	public BlockPos func_195995_a()
	{
		return this.rayTrace.func_216350_a();
	}

	public Direction func_196000_l()
	{
		return this.rayTrace.func_216354_b();
	}

	protected final BlockRayTraceResult func_221532_j()
	{
		return this.rayTrace;
	}
}
