package dallelin.core.common;

import com.google.common.base.Strings;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.DalleLinCore;
import dallelin.core.internal.teams.PlayerTeam;
import dallelin.core.internal.teams.TeamHelper;

/**
 * Static helpers shared across blocks, items and entities; nothing here holds per-world state
 * except the tag cache.
 */
public class Function
{
	/**
	 * Both arrays list the same sixteen dye names, one in reverse of the other; index positions
	 * are what callers depend on.
	 */
	public static final String[] dyeNamesWB = new String[] {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};
	public static final String[] dyeNamesBW = new String[] {"black", "red", "green", "brown", "blue", "purple", "cyan", "light_gray", "gray", "pink", "lime", "yellow", "light_blue", "magenta", "orange", "white"};
	public static final String dyeTagPrefix = "forge:dyes/";

	/**
	 * Tag contents are cached by lowercased name and never refreshed, so later tag reloads do not
	 * show here.
	 */
	private static final HashMap<String, Collection<Item>> cache = new HashMap<>();

	public static Random random = new Random();

	/**
	 * Replaces a BlockState in a World.
	 * @param world The world in which to set the BlockState.
	 * @param pos The coordinates in which to set the BlockState.
	 * @param state The BlockState to be set.
	 * @param doBlockUpdate Whether the BlockState should be immediately sent to the client or not.
	 * @see IWorld#func_180501_a(BlockPos, BlockState, int)
	 * @return true if the block was set.
	 */
	public static boolean setBlock(IWorld world, BlockPos pos, BlockState state, boolean doBlockUpdate)
	{
		// Flag bits: 11 is 1+2+8, 26 is 2+8+16; only the first includes the neighbour update bit
		// 1.
		int update = doBlockUpdate ? 11 : 26;
		return world.func_180501_a(pos, state, update);
	}

	/**
	 * Marks a {@link TileEntity} for update, and syncs to client.
	 * @param tile The tile to update.
	 * @see #updateLighting(TileEntity)
	 * @see #sync(World, BlockPos, BlockState)
	 */
	public static void syncTile(TileEntity tile)
	{
		tile.func_70296_d();
		BlockState state = tile.func_195044_w();
		sync(tile.func_145831_w(), tile.func_174877_v(), state);
	}

	/**
	 * Marks for update and syncs blocks at coordinates to client.
	 * @param world The world in which to perform the sync.
	 * @param pos The coordinates in which to perform the sync.
	 * @see #syncTile(TileEntity)
	 * @see #updateLighting(TileEntity)
	 */
	public static void sync(World world, BlockPos pos, BlockState state)
	{
		// Same old and new state on purpose: this only resends the block, it does not change it.
		world.func_184138_a(pos, state, state, 11);
	}

	/**
	 * Forces lighting update of a block at a given TileEntities' coordinates.
	 * @param tile The TileEntity in which to update lighting.
	 * @see #syncTile(TileEntity)
	 * @see #sync(World, BlockPos, BlockState)
	 */
	public static void updateLighting(TileEntity tile)
	{
		// The light check runs before the sync so the client gets the block after the light
		// recalculation.
		tile.func_145831_w().func_225524_e_().func_215568_a(tile.func_174877_v());
		BlockState state = tile.func_195044_w();
		sync(tile.func_145831_w(), tile.func_174877_v(), state);
	}

	/**
	 * @param world The world in which to get the Block below coordinates.
	 * @param pos The coordinates in which to get the Block.
	 * @return The block found below the coordinates given.
	 */
	public static Block getBlockDown(IBlockReader world, BlockPos pos)
	{
		return world.func_180495_p(pos.func_177977_b()).func_177230_c();
	}

	/**
	 * @return An int array with the X and Z block coordinates containing the given position.
	 */
	public static int[] getBlockXZ(double posX, double posZ)
	{
		// Casting truncates toward zero; the checks below move negative fractions down, e.g. -0.5
		// gives -1, not 0.
		int blockX = (int)posX;
		int blockZ = (int)posZ;
		if (posX - (int)posX < 0) blockX--;
		if (posZ - (int)posZ < 0) blockZ--;
		return new int[] {blockX, blockZ};
	}

	/**
	 * Place ItemStack in players inventory.
	 * @param player Player to give ItemStack to
	 * @param stack Stack to give to player
	 * @return true if Item inserted. false if is 'dropped' by default.
	 * @see #giveItem(PlayerEntity, ItemStack, SoundEvent)
	 * @see #dropItem(World, BlockPos, ItemStack)
	 */
	public static boolean giveItem(PlayerEntity player, ItemStack stack)
	{
		return giveItem(player, stack, SoundEvents.field_187638_cR);
	}

	/**
	 * Place ItemStack in players inventory with custom sound.
	 * @param player Player to give ItemStack to
	 * @param stack Stack to give to player
	 * @param sound SoundEvent to play when giving item to player. null is none.
	 * @return true if Item inserted. false if is 'dropped' by default.
	 * @see #giveItem(PlayerEntity, ItemStack)
	 * @see #dropItem(World, BlockPos, ItemStack)
	 */
	public static boolean giveItem(PlayerEntity player, ItemStack stack, SoundEvent sound)
	{
		// A stack that does not fit is dropped at the player's feet rather than lost; the method
		// then reports false.
		if (!player.field_71071_by.func_70441_a(stack))
		{
			dropItem(player.func_130014_f_(), new BlockPos(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()), stack);
			return false;
		}

		// Pitch is ((a-b)*0.7+1)*2 with a,b in [0,1), so it lands between 0.6 and 3.4.
		if (sound != null) player.func_130014_f_().func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), sound, player.func_184176_by(), 0.2F,
				((player.func_130014_f_().field_73012_v.nextFloat() - player.func_130014_f_().field_73012_v.nextFloat()) * 0.7F + 1.0F) * 2.0F);

		return true;
	}

	/**
	 * Drop an ItemStack into the world.
	 * @param world The world in which to drop the item.
	 * @param pos The coordinates in which to drop the item.
	 * @param stack The ItemStack to drop
	 * @see #giveItem(PlayerEntity, ItemStack)
	 * @see #giveItem(PlayerEntity, ItemStack, SoundEvent)
	 */
	public static void dropItem(World world, BlockPos pos, ItemStack stack)
	{
		// Only the server spawns the drop, and empty stacks are skipped.
		if (!world.field_72995_K && !stack.func_190926_b())
		{
			// Each offset is 0.15 plus up to 0.7, keeping the item inside the block bounds from
			// 0.15 to 0.85.
			double rndX = (double)(world.field_73012_v.nextFloat() * 0.7F) + 0.15F;
			double rndY = (double)(world.field_73012_v.nextFloat() * 0.7F) + 0.15F;
			double rndZ = (double)(world.field_73012_v.nextFloat() * 0.7F) + 0.15F;

			ItemEntity entityItem = new ItemEntity(world, pos.func_177958_n() + rndX, pos.func_177956_o() + rndY, pos.func_177952_p() + rndZ, stack);
			// Pickup delay in ticks, so the item is not collected the instant it appears.
			entityItem.func_174867_a(10);

			// The tag is copied onto the entity's stack so it does not share the caller's tag
			// object.
			if (stack.func_77942_o()) entityItem.func_92059_d().func_77982_d(stack.func_77978_p().func_74737_b());

			world.func_217376_c(entityItem);
		}
	}

	/**
	 * @param modId The mod owner of the item to get. Provide '"minecraft"' for vanilla items
	 * @param name The name of the item to get
	 * @return An ItemStack with quantity one (1) of the item, or ItemStack.field_190927_a in case an ItemStack can not be found.
	 */
	@Nonnull
	public static ItemStack findItemStack(String modId, String name)
	{
		return findItemStack(1, modId, name);
	}

	/**
	 * @param count The number of items in the ItemStack to return.
	 * @param modId The mod owner of the item to get. Provide "minecraft" for vanilla items
	 * @param name The name of the item to get
	 * @return An ItemStack with the quantity give and the name given, or ItemStack.field_190927_a in case an ItemStack though not necessarily count can not be found.
	 */
	@Nonnull
	public static ItemStack findItemStack(int count, String modId, String name)
	{
		return findItemStack(count, new ResourceLocation(modId, name));
	}

	/**
	 * @param count The number of items in the ItemStack to return.
	 * @param resource The {@link ResourceLocation} to search for.
	 * @return An ItemStack with the quantity or override, or ItemStack.field_190927_a in case an ItemStack though not necessarily count can not be found.
	 */
	public static ItemStack findItemStack(int count, ResourceLocation resource)
	{
		Item item = ForgeRegistries.ITEMS.getValue(resource);
		// Count is raised to at least one, so zero or negative counts still give a single item.
		if (item != null) return new ItemStack(item, Math.max(count, 1));

		// Falls back to the block registry when no item has that name.
		Block block = ForgeRegistries.BLOCKS.getValue(resource);
		if (block != null) return new ItemStack(block, Math.max(count, 1));

		return ItemStack.field_190927_a;
	}

	/**
	 * @param stackA ItemStack to compare.
	 * @param stackB ItemStack to compare.
	 * @return true if both ItemStacks are equal, including NBTTag.
	 * @see #areItemStacksEqual(ItemStack, ItemStack, boolean)
	 */
	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
	{
		return areItemStacksEqual(stackA, stackB, false);
	}

	/**
	 * @param stackA ItemStack to compare.
	 * @param stackB ItemStack to compare.
	 * @param excludeNBT true to compare only Item type, false for full comparison.
	 * @return true if both ItemStacks are equal.
	 * @see #areItemStacksEqual(ItemStack, ItemStack)
	 */
	public static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB, boolean excludeNBT)
	{
		// Two empty stacks count as equal; one empty and one not never does.
		if (stackA.func_190926_b() && stackB.func_190926_b()) return true;
		if (stackA.func_190926_b() || stackB.func_190926_b()) return false;

		boolean areEqual = stackA.func_77973_b() == stackB.func_77973_b();

		// Count is never compared, only item type and optionally tag.
		return excludeNBT ? areEqual : areEqual && ItemStack.func_77970_a(stackA, stackB);
	}

	/**
	 * @param stackA FluidStack to compare.
	 * @param stackB FluidStack to compare.
	 * @return true if both FluidStacks are the same fluid, or both null.
	 */
	public static boolean areFluidStacksEqual(FluidStack stackA, FluidStack stackB)
	{
		return (stackA == null && stackB == null) || (stackA != null && stackB != null && stackA.isFluidEqual(stackB));
	}

	/**
	 * Looks up an item tag by name; without a namespace, "minecraft" is assumed and dots in the
	 * path become slashes, e.g. "ingots.iron" becomes "minecraft:ingots/iron".
	 */
	public static Collection<Item> getOres(String name)
	{
		name = name.toLowerCase();

		if (!cache.containsKey(name))
		{
			// Splitting on ':' keeps only the first two parts, so extra colons after the path are
			// dropped.
			String modid = name.contains(":") ? name.split(":")[0] : "minecraft";
			String nameid = name.contains(":") ? name.split(":")[1] : name;
			ITag.INamedTag<Item> tag = ItemTags.func_199901_a(modid + ":" + nameid.replaceAll("\\.", "/"));
			cache.put(name, tag.func_230236_b_());
		}

		return cache.get(name);
	}

	/**
	 * This method searches the item tags for the first valid ItemStack for the supplied name
	 * @param name The tag to be found; dots in the path are treated as slashes
	 * @param stackSize If provided, the size of the resulting stack will be this value. Otherwise the size will be '1'. Only the first value will be considered.
	 * @return An ItemStack of the specified tag at the given size (default 1) or ItemStack.field_190927_a if none is found or the size is below one.
	 */
	@Nonnull
	public static ItemStack getOre(String name, int... stackSize)
	{
		// Only the first vararg is read; a null or empty array means one.
		int amount = stackSize != null && stackSize.length > 0 ? stackSize[0] : 1;
		if (amount > 0)
		{
			Collection<Item> results = getOres(name);

			if (results != null && !results.isEmpty())
				for (Item item : results) if (item != null) return new ItemStack(item, amount);
		}

		return ItemStack.field_190927_a;
	}

	/**
	 * Add an ItemStack to a list, if it has a positive stack size.
	 * @param list The list to add to
	 * @param itemStack The ItemStack to add
	 */
	public static void attemptAdd(List<ItemStack> list, ItemStack itemStack)
	{
		if (itemStack != null && itemStack.func_190916_E() > 0) list.add(itemStack);
	}

	/**
	 * @param entity The Entity to get the name from.
	 * @return The name of the Entity.
	 */
	public static String getEntityName(LivingEntity entity)
	{
		return entity.func_145748_c_().getString();
	}

	/**
	 * Check if a player is an OP
	 * @param player The {@link PlayerEntity} to test
	 * @return true if player is OP or client owner
	 */
	public static boolean isOP(PlayerEntity player)
	{
		MinecraftServer server = player.func_130014_f_().func_73046_m();

		// Falls back to the running server when the player's world has none, as on a client world.
		if (server == null) server = ServerLifecycleHooks.getCurrentServer();

		// With no server at all the answer comes from the proxy.
		if (server == null) return DalleLinCore.PROXY.isClientOp(player);

		// On an integrated server, a creative player is treated as the owner and passes without an
		// op list check.
		final boolean owner = server.func_71264_H() && player.field_71075_bZ.field_75098_d;
		if (owner) return true;

		String[] ops = null;
		// Any failure reading the op list is swallowed and treated as not an op.
		try { ops = server.func_184103_al().func_152603_m().func_152685_a(); }
		catch (Exception e) { }

		if (ops == null) return false;

		// Matches by login name, as the op list holds it.
		for (String op : ops) { if (op.equals(player.func_200200_C_().getString())) return true; }

		return false;
	}

	/**
	 * Check if a player is a creative OP
	 * @param player The {@link PlayerEntity} to test
	 * @return true if player is creative OP or client owner
	 */
	public static boolean isCreativeOP(PlayerEntity player)
	{
		return player.field_71075_bZ.field_75098_d && isOP(player);
	}

	/**
	 * Get the current team ID for a player. Will use {@link TeamHelper#getTeam(PlayerEntity)} then extract the team ID.
	 * @param player The player to get the team of
	 * @return The team id, or empty string if not on a team
	 */
	public static String getPlayerTeamID(PlayerEntity player)
	{
		if (player != null)
		{
			PlayerTeam team = TeamHelper.getTeam(player);
			if (team != null) return team.getId();
		}

		return "";
	}

	/**
	 * Returns the last known name of a team, or the argument itself if it is null or empty
	 * @param teamID The ID of the team to get the name for
	 * @return The last known name of the team
	 */
	public static String getTeamDisplayName(String teamID)
	{
		return !Strings.isNullOrEmpty(teamID) ? NameHelper.getLastKnownTeamName(teamID) : teamID;
	}

	public static double getReach(Entity entity)
	{
		// Default reach when the entity has no reach attribute; the attribute value is clamped to
		// at least 1.
		double distance = 4.5D;

		if (entity instanceof LivingEntity)
		{
			ModifiableAttributeInstance attrREACH = ((LivingEntity)entity).func_110148_a(ForgeMod.REACH_DISTANCE.get());
			if (attrREACH != null) distance = Math.max(1D, attrREACH.func_111126_e());
		}

		return distance;
	}

	/**
	 * Performs a simple ray trace using shapes as the check.
	 * @param entity The entity for the ray trace.
	 * @param pos The {@link BlockPos} being interacted with ({@link World#func_180495_p(BlockPos)})
	 * @param shapes The shape data being tested.
	 * @return The index of the shape that is hit, or -1 for none.
	 */
	public static int getSubShapeHit(Entity entity, BlockPos pos, VoxelShape... shapes)
	{
		double distance = getReach(entity);
		int shapeIndex = -1;
		// Uses previous-tick position, not the current one, for the ray start.
		Vector3d vecStart = new Vector3d(entity.field_70169_q, entity.field_70167_r + entity.func_70047_e(), entity.field_70166_s);
		Vector3d vecLook = entity.func_70676_i(0);
		Vector3d vecEnd = vecStart.func_72441_c(vecLook.field_72450_a * distance, vecLook.field_72448_b * distance, vecLook.field_72449_c * distance);
		BlockRayTraceResult shapeHit;
		double shapeDistance;
		// Any hit farther than this squared distance of 100 (ten blocks) is ignored.
		double hitDistance = 100;

		for(byte index = 0; index < shapes.length; index++)
		{
			shapeHit = shapes[index].func_212433_a(vecStart, vecEnd, pos);
			if (shapeHit != null)
			{
				// Compares squared distances, which keeps the nearest-hit order without a square
				// root.
				shapeDistance = shapeHit.func_216347_e().func_72436_e(vecStart);
				if (shapeDistance < hitDistance)
				{
					hitDistance = shapeDistance;
					shapeIndex = index;
				}
			}
		}

		return shapeIndex;
	}

	/**
	 * Create a block ray trace that is detached from any entity
	 * @param pos The block to trace
	 * @param face The face for the trace
	 * @return A BlockRayTraceResult
	 */
	public static BlockRayTraceResult fakeMOP(BlockPos pos, Direction face)
	{
		// The hit vector is the block centre, since no real trace is performed.
		Vector3d vec3 = new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
		return new BlockRayTraceResult(vec3, face, pos, false);
	}

	/**
	 * Ray trace from the entity's view, ignoring fluids.
	 * @param entity The entity for the ray trace.
	 * @param distance The distance to check; the entity's reach is used if not positive.
	 * @param partialTicks The partial ticks for the entity's view.
	 * @return The ray trace result as a {@link BlockRayTraceResult}.
	 */
	@Deprecated
	public static BlockRayTraceResult rayTrace(Entity entity, double distance, float partialTicks)
	{
		distance = distance > 0 ? distance : getReach(entity);
		// The cast assumes a block result; a miss result of another type would throw here.
		return (BlockRayTraceResult)entity.func_213324_a(distance, partialTicks, false);
	}

	/**
	 * Finds an {@link LivingEntity} in a ray trace line in front (using {@link Entity#func_70676_i}) of the provided entity.
	 * @param world The world to perform the ray trace.
	 * @param entity The entity for the ray trace.
	 * @param distance The distance to check.
	 * @return The closest {@link Entity} found in the line of sight.
	 */
	public static Entity getLivingEntityInFront(World world, Entity entity, double distance)
	{
		// A non-positive distance falls back to the entity's reach; anything under one returns
		// null.
		distance = distance > 0 ? distance : getReach(entity);
		if (entity == null || world == null || distance < 1) return null;
		Vector3d vecStart = new Vector3d(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_());
		Vector3d vecLook = entity.func_70676_i(1.0F);
		Vector3d vecEnd = vecStart.func_72441_c(vecLook.field_72450_a * distance, vecLook.field_72448_b * distance, vecLook.field_72449_c * distance);
		AxisAlignedBB scanBox = new AxisAlignedBB(Math.min(vecStart.field_72450_a, vecEnd.field_72450_a), Math.min(vecStart.field_72448_b, vecEnd.field_72448_b), Math.min(vecStart.field_72449_c, vecEnd.field_72449_c), Math.max(vecStart.field_72450_a, vecEnd.field_72450_a), Math.max(vecStart.field_72448_b, vecEnd.field_72448_b), Math.max(vecStart.field_72449_c, vecEnd.field_72449_c));
		Entity theTarget = null;
		float closestHit = Float.POSITIVE_INFINITY;
		// The scan box is grown by two in every direction so entities whose boxes overlap the
		// ray's ends are still found.
		final List<Entity> entityList = entity.func_130014_f_().func_72839_b(entity, scanBox.func_186662_g(2D));
		if (entityList.isEmpty()) return null;
		AxisAlignedBB boundingBox;
		Optional<Vector3d> intercept;
		float currentHit;
		for (Entity livingEntity : entityList)
		{
			if (!(livingEntity instanceof LivingEntity) || !livingEntity.func_70067_L()) continue;
			boundingBox = livingEntity.func_174813_aQ();
			if (boundingBox == null) continue;
			intercept = boundingBox.func_216365_b(vecStart, vecEnd);
			// A hit at distance zero, with the eye inside the box, always replaces the current
			// target.
			if (intercept.isPresent() && ((currentHit = (float)intercept.get().func_72438_d(vecStart)) < closestHit || currentHit == 0.0F))
			{
				closestHit = currentHit;
				theTarget = livingEntity;
			}
		}

		return theTarget;
	}

	/**
	 * Capture information on a block that is in front of the player.
	 * @param world The world to perform the ray trace.
	 * @param entity The entity for the ray trace.
	 * @param reach The distance to check.
	 * @param includeLiquids {@code true} if the ray trace should hit fluids.
	 * @return Information on the block traced.
	 * @see BlockInfo
	 */
	public static BlockInfo getBlockInfront(World world, Entity entity, double reach, boolean includeLiquids)
	{
		RayTraceResult mop = Function.getMovingObjectPosition(world, entity, includeLiquids, reach);
		return mop instanceof BlockRayTraceResult ? new BlockInfo(world, (BlockRayTraceResult)mop) : null;
	}

	/**
	 * Find a ray trace in the direction of looking.
	 * @param world The world to use.
	 * @param entity The entity for the ray trace.
	 * @param includeLiquids If the ray trace should hit fluids.
	 * @param reach The distance to check
	 * @return A {@link RayTraceResult} of the trace, or {@code null} if it could not be performed.
	 */
	public static RayTraceResult getMovingObjectPosition(World world, Entity entity, boolean includeLiquids, double reach)
	{
		// Non-positive reach uses the entity's reach; results under one give null instead of a
		// trace.
		reach = reach > 0 ? reach : getReach(entity);
		if (entity == null || world == null || reach < 1) return null;
		Vector3d vecStart = new Vector3d(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_());
		Vector3d vecLook = entity.func_70676_i(1.0F);
		Vector3d vecEnd = vecStart.func_72441_c(vecLook.field_72450_a * reach, vecLook.field_72448_b * reach, vecLook.field_72449_c * reach);
		// Traces against block outlines, not collision shapes.
		return world.func_217299_a(new RayTraceContext(vecStart, vecEnd, RayTraceContext.BlockMode.OUTLINE, includeLiquids ? RayTraceContext.FluidMode.ANY : RayTraceContext.FluidMode.NONE, entity));
	}

	/**
	 * Bundles the information on a ray traced block.
	 */
	public static class BlockInfo
	{
		public final BlockPos pos;
		public final BlockState state;
		public final Block block;
		public final Direction face;
		@Deprecated public final int sub;
		public final Vector3d vec;

		/**
		 * The block state is read from the world now, so it can differ from the state at trace
		 * time.
		 */
		public BlockInfo(World world, BlockRayTraceResult mop)
		{
			pos = mop.func_216350_a();
			state = world.func_180495_p(pos);
			block = state.func_177230_c();
			face = mop.func_216354_b();
			sub = mop.subHit;
			vec = mop.func_216347_e();
		}

		@Override
		public String toString()
		{
			return "POS: " + pos + " -State: " + state + " -SideHit: " + face + " -SubHit: " + sub + " -HitVec: " + vec;
		}
	}
}
