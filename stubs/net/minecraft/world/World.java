// Stand-in for Minecraft's World: blocks by position (absent = air), tile entities, entities, side, random and a block ray trace.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World implements IWorld
{
	public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(new ResourceLocation("dimension"), new ResourceLocation("overworld"));

	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<IParticleData> particles = new ArrayList<>();
	private final RegistryKey<World> key;
	private final DimensionType dimensionType = new DimensionType();

	public World(RegistryKey<World> key, boolean isRemote)
	{
		this.key = key;
		this.field_72995_K = isRemote;
	}

	public DimensionType func_230315_m_()
	{
		return this.dimensionType;
	}

	public MinecraftServer func_73046_m()
	{
		return null;
	}

	@Override
	public boolean func_201670_d()
	{
		return this.field_72995_K;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos)
	{
		BlockState state = this.blocks.get(pos);
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}

	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags)
	{
		Block block = state.func_177230_c();
		if (func_180495_p(pos).func_177230_c() != block) this.tiles.remove(pos);
		if (block == Blocks.field_150350_a) this.blocks.remove(pos);
		else this.blocks.put(pos, state);

		if (!this.tiles.containsKey(pos) && block.hasTileEntity(state))
		{
			TileEntity tile = block.createTileEntity(state, this);
			if (tile != null) func_175690_a(pos, tile);
		}
		// Always true and the flags are ignored; Minecraft returns false when the position is
		// outside the world or the state is unchanged, and uses the flags to notify neighbours and
		// clients.
		return true;
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos)
	{
		return this.tiles.get(pos);
	}

	public void func_175690_a(BlockPos pos, TileEntity tile)
	{
		tile.func_226984_a_(this, pos);
		this.tiles.put(pos, tile);
	}

	/**
	 * Does nothing here, while Minecraft's server world sends the change on to clients.
	 */
	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags)
	{
	}

	/**
	 * Does nothing here, while Minecraft tells each of the six neighbours that this block changed.
	 */
	public void func_195593_d(BlockPos pos, Block block)
	{
	}

	public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
	}

	public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz)
	{
		this.particles.add(particle);
	}

	public boolean func_217376_c(Entity entity)
	{
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
		this.entities.add(entity);
		return true;
	}

	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box)
	{
		List<Entity> found = new ArrayList<>();
		for (Entity entity : this.entities)
			if (entity != except && entity.func_174813_aQ().func_72326_a(box)) found.add(entity);
		return found;
	}

	// Traces the segment against every block (a full cube each) near it and returns the nearest hit, or a miss at the end.
	public BlockRayTraceResult func_217299_a(RayTraceContext context)
	{
		Vector3d start = context.func_222253_a();
		Vector3d end = context.func_222250_b();
		AxisAlignedBB near = new AxisAlignedBB(start.field_72450_a, start.field_72448_b, start.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c).func_186662_g(1D);
		BlockRayTraceResult nearest = null;
		double nearestDistance = Double.MAX_VALUE;

		for (BlockPos pos : this.blocks.keySet())
		{
			if (!near.func_72326_a(new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1))) continue;
			// The context's block and fluid modes are ignored, while Minecraft uses each block's
			// collider or outline shape and can hit fluids.
			BlockRayTraceResult hit = VoxelShapes.func_197868_b().func_212433_a(start, end, pos);
			if (hit != null && hit.func_216347_e().func_72436_e(start) < nearestDistance)
			{
				nearest = hit;
				nearestDistance = hit.func_216347_e().func_72436_e(start);
			}
		}

		if (nearest != null) return nearest;
		double dx = start.field_72450_a - end.field_72450_a, dy = start.field_72448_b - end.field_72448_b, dz = start.field_72449_c - end.field_72449_c;
		double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
		Direction face = ax >= ay && ax >= az ? (dx > 0 ? Direction.EAST : Direction.WEST) : (ay >= az ? (dy > 0 ? Direction.UP : Direction.DOWN) : (dz > 0 ? Direction.SOUTH : Direction.NORTH));
		return BlockRayTraceResult.func_216348_a(end, face, new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c));
	}
}
