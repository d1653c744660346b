/*
 * Holds this mod's event hooks. They register the team command and handle bone meal on stripped
 * logs and IBonemealable blocks. They also give back dyes used in RGB16 crafting by chance,
 * recolour RGB16 blocks and wash RGB16 items in cauldrons. When players join, they sync
 * configuration and teams. The stripped-to-unstripped log map is static and filled once, on the
 * first bone meal event with bark restoring enabled, so it holds the tag contents of that moment.
 */
package dallelin.core.internal;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.CauldronBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.AxeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.Property;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.Configuration;
import dallelin.core.common.DyeHelper;
import dallelin.core.common.Function;
import dallelin.core.common.IBonemealable;
import dallelin.core.common.TagHelper;
import dallelin.core.common.rgb16.IRGB16_Block;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.teams.PacketTeamSync;
import dallelin.core.internal.teams.TeamCommand;
import dallelin.core.internal.teams.TeamHelper;

public class EventHandler
{
	/**
	 * Keys are stripped log blocks and values the unstripped block that strips into them; entries
	 * are added only through processEntry.
	 */
	private static final Map<Block, Block> LOG_LOOKUP = new HashMap<>();

	private static boolean GENERATE_LOG_LOOKUP = true;

	@SubscribeEvent
	public void registerCommandsEvent(RegisterCommandsEvent event)
	{
		TeamCommand.register(event.getDispatcher());
	}

	@SubscribeEvent
	public synchronized void onApplyBonemeal(BonemealEvent event)
	{
		BlockState state = event.getBlock();

		if (state != null)
		{
			Block block = state.func_177230_c();

			if (Configuration.CORE_EDITS.bonemealRestoresBark.get())
			{
				if (GENERATE_LOG_LOOKUP)
				{
					// The flag is cleared before the scan, so a scan that finds nothing is not
					// retried on later events.
					GENERATE_LOG_LOOKUP = false; // Don't do this again

					// Tag edits
					TagHelper.getBlocks("minecraft:logs").forEach(unstripped -> {
						try
						{
							// Each log's default state is asked what an axe stack would turn it
							// into, using this event's world and position. An exception from one
							// block is swallowed so the rest of the tag is still scanned.
							Optional.ofNullable(unstripped.func_176223_P().getToolModifiedState(event.getWorld(), event.getPos(), null, new ItemStack(Items.field_151056_x), ToolType.AXE)).ifPresent(result -> processEntry(unstripped, result));
						} catch (Exception e)
						{}
					});

					// Default checks
					if (LOG_LOOKUP.isEmpty())
						TagHelper.getBlocks("minecraft:logs").forEach(unstripped -> {
							try
							{
								BlockState result = AxeItem.getAxeStrippingState(unstripped.func_176223_P());

								if (result != null)
									processEntry(unstripped, result);
							} catch (Exception e)
							{}
						});
				}

				if (LOG_LOOKUP.containsKey(block))
				{
					BlockState unstripped = LOG_LOOKUP.get(block).func_176223_P();

					// Copying each property the unstripped state also has keeps values such as
					// orientation; properties it lacks are skipped by copyProperty.
					for (Property<?> property : state.func_235904_r_())
						unstripped = copyProperty(property, state, unstripped);
					Function.setBlock(event.getWorld(), event.getPos(), unstripped, true);
					event.setResult(Event.Result.ALLOW);
					// Returning here keeps a stripped log that also implements IBonemealable from
					// being grown as well.
					return;
				}
			}

			if (block instanceof IBonemealable)
			{
				IBonemealable bonemealable = (IBonemealable) state.func_177230_c();
				World world = event.getWorld();
				BlockPos pos = event.getPos();

				if (bonemealable.canGrow(world, pos, state, world.field_72995_K))
				{
					// Growth runs only when field_72995_K is false and canUseBonemeal agrees, but
					// ALLOW is set on both sides whenever canGrow holds.
					if (!world.field_72995_K && bonemealable.canUseBonemeal(world, world.field_73012_v, pos, state))
					{
						bonemealable.grow(world, world.field_73012_v, pos, state);
					}

					event.setResult(Event.Result.ALLOW);
				}
			}
		}
	}

	private void processEntry(Block unstripped, BlockState result)
	{
		// When two logs strip into the same block, the first one stays. It is replaced only when
		// the cached block's key differs from the stripped block's key in func_110624_b and the
		// new candidate's key matches it. For example, stripped a:s with cached b:x and new a:x
		// gives a:x. A block without a registry key never replaces an entry.
		LOG_LOOKUP.compute(result.func_177230_c(), (stripped, cached) -> {
			if (cached == null)
			{
				return unstripped;
			}

			ResourceLocation sKey = ForgeRegistries.BLOCKS.getKey(stripped);
			ResourceLocation cKey = ForgeRegistries.BLOCKS.getKey(cached);

			if (sKey != null && cKey != null && !sKey.func_110624_b().equals(cKey.func_110624_b()))
			{
				ResourceLocation uKey = ForgeRegistries.BLOCKS.getKey(unstripped);

				if (uKey != null && sKey.func_110624_b().equals(uKey.func_110624_b()))
				{
					return unstripped;
				}
			}

			return cached;
		});
	}

	/**
	 * The type parameter T lets the value read from one state be written into the other under the
	 * same property type.
	 */
	private <T extends Comparable<T>> BlockState copyProperty(Property<T> property, BlockState stripped, BlockState unstripped)
	{
		if (unstripped.func_235901_b_(property))
		{
			return unstripped.func_206870_a(property, stripped.func_177229_b(property));
		}
		return unstripped;
	}

	private final Random rand = new Random();

	@SubscribeEvent
	public void itemCrafted(PlayerEvent.ItemCraftedEvent event)
	{
		ItemStack result = event.getCrafting();

		if (!result.func_190926_b() && result.func_77973_b() instanceof IRGB16_Item)
		{
			IRGB16_Item rgb16Item = (IRGB16_Item) result.func_77973_b();

			if (rgb16Item.enableDyeRecipe(result) && rgb16Item.dyeUseChance(result))
			{
				// Seeding with the colour tag makes the keep-or-use rolls repeat the same way for
				// the same colour.
				this.rand.setSeed(RGB16StackHelper.readColorTag(result));
				int counter = 0;
				IInventory inv = event.getInventory();

				for (int index = 0; index < inv.func_70302_i_(); index++)
				{
					ItemStack invStack = inv.func_70301_a(index);

					if (!invStack.func_190926_b() && invStack.func_77985_e() && DyeHelper.isDye(invStack) && !invStack.hasContainerItem())
					{
						// counter passes each dye's position among the qualifying dyes, starting
						// at 0, so the item can give each dye its own chance.
						double chance = rgb16Item.getDyeUseChance(result, invStack, counter);
						counter++;

						// The chance is how likely a dye is to be used. A chance of 1.0 or more
						// always uses it and 0.0 always keeps it. At 0.3 it is kept when the roll
						// is at least 0.3, about seven times in ten, and keeping it adds one back
						// to the slot.
						if (chance < 1.0 && (chance == 0.0 || this.rand.nextDouble() >= chance))
						{
							invStack.func_190917_f(1);
						}
					}
				}
			}
		}
	}

	@SubscribeEvent
	public void playerRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		PlayerEntity player = event.getPlayer();

		if (player != null && !event.getItemStack().func_190926_b())
		{
			// RGB16 blocks
			BlockState state = player.func_130014_f_().func_180495_p(event.getPos());
			Block block = state.func_177230_c();

			if (block instanceof IRGB16_Block)
			{
				String dyeName = DyeHelper.getDyeName(event.getItemStack());

				if (!Strings.isNullOrEmpty(dyeName))
				{
					RayTraceResult result = Function.getMovingObjectPosition(player.func_130014_f_(), player, true, 64D);
					// Without a ray trace hit, an offset of 0.5 on each axis is used as the hit
					// vector.
					Vector3d hitVec = result != null ? result.func_216347_e() : new Vector3d(0.5D, 0.5D, 0.5D);

					if (((IRGB16_Block) block).recolorBlock(state, player.func_130014_f_(), event.getPos(), player, event.getHand(), event.getFace(), hitVec, dyeName))
					{
						event.setCanceled(true);
						event.setCancellationResult(ActionResultType.SUCCESS);
					}
				}
			}

			// Water bearing cauldron
			if (block instanceof CauldronBlock)
			{
				int level = state.func_177229_b(CauldronBlock.field_176591_a);

				if (level > 0)
				{
					ItemStack heldStack = event.getItemStack();
					Item item = heldStack.func_77973_b();

					// Items already at their starting index are skipped, so they are neither
					// washed nor take water.
					if (item instanceof IRGB16_Item && ((IRGB16_Item) item).enableDyeRecipe(heldStack) && RGB16StackHelper.getRGB16Index(heldStack) != ((IRGB16_Item) item).getStartingIndex(heldStack))
					{
						ItemStack washedStack = heldStack.func_77946_l();
						washedStack.func_190920_e(1);
						IRGB16_Item itemRGB16 = (IRGB16_Item) item;
						short baseColor = itemRGB16.getStartingIndex(washedStack);

						if (itemRGB16.setRGB16(washedStack, baseColor))
						{
							heldStack.func_190918_g(1);

							// The water level drops by one unless the player's field_75098_d
							// ability flag is set.
							if (!event.getPlayer().field_71075_bZ.field_75098_d)
								((CauldronBlock) block).func_176590_a(player.func_130014_f_(), event.getPos(), state, level - 1);

							// The washed copy takes the hand slot if the held stack ran out;
							// otherwise it goes into the inventory, or is dropped when that insert
							// fails. A server player's container is refreshed only after a
							// successful inventory insert.
							if (heldStack.func_190926_b())
							{
								player.func_184611_a(event.getHand(), washedStack);
							} else if (!player.field_71071_by.func_70441_a(washedStack))
							{
								player.func_71019_a(washedStack, false);
							} else if (player instanceof ServerPlayerEntity)
							{
								((ServerPlayerEntity) player).func_71120_a(player.field_71069_bz);
							}

							event.setCanceled(true);
							event.setCancellationResult(ActionResultType.SUCCESS);
						}
					}
				}
			}
		}
	}

	@SubscribeEvent
	public void onEntityJoinedWorld(EntityJoinWorldEvent event)
	{
		// Configuration syncs when a player entity joins a world whose field_72995_K is set, while
		// the team packet goes to every server player that joins.
		if (event.getWorld().field_72995_K && event.getEntity() instanceof PlayerEntity)
		{
			Configuration.sync();
		}

		if (event.getEntity() instanceof ServerPlayerEntity)
		{
			ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
			NetworkHandler.sendToPlayer(new PacketTeamSync(TeamHelper.getTeam(player), player), player);
		}
	}
}
