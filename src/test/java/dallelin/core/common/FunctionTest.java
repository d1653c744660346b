/*
 * Exercises the Function, UseContext, BlockLightingHelper and UniqueDeque helpers. A test block,
 * Lamp, carries the LIGHTING property and takes its light value from BlockLightingHelper, so
 * placement and lighting can be checked on real states. One test boots a client and joins a player
 * for world lookups, a look-direction lookup and operator checks. The others build bare worlds and
 * players to test item giving, dropping, lookup, comparison and tag queries.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.common.BlockLightingHelper.PackedData;
import standin.Loader;

public class FunctionTest
{
	@TempDir
	File dir;
	static final Lamp LAMP = new Lamp(Materials.IMMOVABLE_TRANSLUCENT);
	static final Item LAMP_ITEM = new BlockItem(LAMP, new Item.Properties());
	static final Item DUST = Items.field_151137_ax;

	/**
	 * Registers the lamp block under tf:lamp, the name findItemStack looks up below.
	 */
	static
	{
		ForgeRegistries.BLOCKS.register(LAMP.setRegistryName("tf", "lamp"));
	}

	static class Lamp extends Block
	{
		Lamp(Material m) { super(AbstractBlock.Properties.func_200945_a(m).func_235838_a_(BlockLightingHelper::getLightValue)); }
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> b) { b.func_206894_a(BlockLightingHelper.LIGHTING); }
		/**
		 * Gives the lit state only when func_195999_j() of the context is null, and null
		 * otherwise.
		 */
		public BlockState func_196258_a(BlockItemUseContext c) { return c.func_195999_j() == null ? lit() : null; }
		/**
		 * The placement test shows that this request for 11 ends up as LVL9 with a light value of
		 * 9, so not every level is stored as given.
		 */
		BlockState lit() { return BlockLightingHelper.setLighting(func_176223_P(), 11, false); }
	}

	@Test
	public void worldHelpersInGame()
	{
		Loader l = Loader.boot(Dist.CLIENT, dir);
		PlayerEntity p = l.join("alice");
		World w = p.func_130014_f_();
		// The lamp goes one block below the origin, where getBlockDown then finds it from the
		// origin.
		assertTrue(Function.setBlock(w, new BlockPos(0, -1, 0), LAMP.lit(), true));
		assertSame(LAMP, Function.getBlockDown(w, BlockPos.field_177992_a));
		// The player stands over the lamp's center with field_70125_A at 90, and the lookup
		// returns the lamp position, its UP face and the lit state.
		p.func_70107_b(0.5, 0, 0.5);
		p.field_70125_A = 90;
		Function.BlockInfo info = Function.getBlockInfront(w, p, 0, false);
		assertEquals(new BlockPos(0, -1, 0), info.pos);
		assertEquals(Direction.UP, info.face);
		assertSame(LAMP.lit(), info.state);
		assertNull(Function.getMovingObjectPosition(w, p, false, 0.5));
		// Ten dust fit into the empty inventory and land in slot 0.
		assertTrue(Function.giveItem(p, new ItemStack(DUST, 10)));
		assertEquals(10, p.field_71071_by.field_70462_a.get(0).func_190916_E());
		assertFalse(Function.isOP(p));
		// Adding the name to the operator list makes isOP true.
		l.server.func_184103_al().func_152603_m().names.add("alice");
		assertTrue(Function.isOP(p));
		// A player whose display name carries a [Red] prefix still counts as operator.
		assertTrue(Function.isOP(new PlayerEntity(w, "alice")
		{
			@Override
			public ITextComponent func_145748_c_()
			{
				return new StringTextComponent("[Red] alice");
			}
		}));
		// Operator status alone does not make isCreativeOP true; after the list is cleared,
		// setting field_75098_d alone does.
		assertFalse(Function.isCreativeOP(p));
		l.server.func_184103_al().func_152603_m().names.clear();
		p.field_71075_bZ.field_75098_d = true;
		assertTrue(Function.isCreativeOP(p));
	}

	@Test
	public void stacksGivenDroppedFoundAndCompared()
	{
		World w = new World(World.field_234918_g_, false);
		PlayerEntity p = new PlayerEntity(w, "bob");
		// Fills all 36 main slots so nothing more fits.
		for (int i = 0; i < 36; i++)
			p.field_71071_by.field_70462_a.set(i, new ItemStack(Items.field_151056_x));
		ItemStack tagged = new ItemStack(DUST, 3);
		tagged.func_77982_d(new CompoundNBT());
		tagged.func_77978_p().func_74778_a("k", "v");
		// The full inventory makes giveItem return false and drop the stack as an item entity,
		// with its count and tag intact.
		assertFalse(Function.giveItem(p, tagged));
		ItemStack dropped = ((ItemEntity) w.entities.get(0)).func_92059_d();
		assertEquals(3, dropped.func_190916_E());
		assertEquals(tagged.func_77978_p(), dropped.func_77978_p());
		// The leading 0 argument still gives a stack with a count of 1.
		assertEquals(1, Function.findItemStack(0, "minecraft", "redstone").func_190916_E());
		// Only the block was registered, yet the lookup yields the lamp's item.
		assertSame(LAMP_ITEM, Function.findItemStack("tf", "lamp").func_77973_b());
		assertTrue(Function.findItemStack("tf", "none").func_190926_b());
		ItemStack plain = new ItemStack(DUST, 7);
		assertFalse(Function.areItemStacksEqual(tagged, plain));
		// With true the stacks match, although their tags and their counts (3 and 7) differ.
		assertTrue(Function.areItemStacksEqual(tagged, plain, true));
		assertTrue(Function.areItemStacksEqual(ItemStack.field_190927_a, ItemStack.field_190927_a));
		// An empty stack does not match a filled one, even in the loose mode.
		assertFalse(Function.areItemStacksEqual(ItemStack.field_190927_a, plain, true));
	}

	@Test
	public void oreTags()
	{
		ItemTags.TAGS.add("forge:gems/tf_ruby", DUST);
		ItemTags.TAGS.add("minecraft:tf_dusts/glow", DUST);
		// Case and the dot are normalised, so Forge:gems.TF_ruby finds forge:gems/tf_ruby, and the
		// count of 3 is kept.
		assertEquals(3, Function.getOre("Forge:gems.TF_ruby", 3).func_190916_E());
		// Without a namespace the lookup uses minecraft.
		assertSame(DUST, Function.getOre("tf_dusts.glow").func_77973_b());
		// A count of 0 gives an empty stack, even for a known tag.
		assertTrue(Function.getOre("forge:gems.tf_ruby", 0).func_190926_b());
		assertTrue(Function.getOre("forge:gems.tf_none").func_190926_b());
	}

	@Test
	public void placementStateAndLighting()
	{
		World w = new World(World.field_234918_g_, false);
		ItemStack lamp = new ItemStack(LAMP_ITEM);
		BlockState lit = UseContext.getBlockPlacementStateFor(lamp, w);
		assertEquals(PackedData.LVL9, lit.func_177229_b(BlockLightingHelper.LIGHTING));
		// With a player the result is the block's default state, not the lit one.
		assertSame(LAMP.func_176223_P(), UseContext.getBlockPlacementStateFor(lamp, new PlayerEntity(w, "bob")));
		// An item that is not a block gives air.
		assertSame(Blocks.field_150350_a.func_176223_P(), UseContext.getBlockPlacementStateFor(new ItemStack(DUST), w));
		assertEquals(9, BlockLightingHelper.getLightValue(lit));
		assertEquals(9, BlockLightingHelper.getLuminosity(lit));
		assertEquals(0, BlockLightingHelper.getLuminosity(lamp));
		assertTrue(BlockLightingHelper.doesLightPassThrough(lit));
		// Setting level 2 with false stops light passing through, while -4 with true lets it pass.
		BlockState dark = BlockLightingHelper.setLighting(lit, 2, false);
		assertFalse(BlockLightingHelper.doesLightPassThrough(dark));
		assertTrue(BlockLightingHelper.doesLightPassThrough(BlockLightingHelper.setLighting(lit, -4, true)));
		BlockState air = Blocks.field_150350_a.func_176223_P();
		// Air lacks the LIGHTING property and is returned unchanged.
		assertSame(air, BlockLightingHelper.setLighting(air, 15, true));
		// Transmissive follows the block's material: the translucent lamp is, the opaque one is
		// not, and neither is a non-block item.
		assertTrue(BlockLightingHelper.isTransmissive(lamp));
		assertFalse(BlockLightingHelper.isTransmissive(new Lamp(Materials.IMMOVABLE_OPAQUE)));
		assertFalse(BlockLightingHelper.isTransmissive(new ItemStack(DUST)));
	}

	@Test
	public void uniqueDeque()
	{
		UniqueDeque<String> d = new UniqueDeque<>();
		d.add("a");
		d.add("b");
		assertFalse(d.add("a"));
		d.addLast("a");
		d.addFirst("b");
		d.addFirst("c");
		// If every repeated add were ignored the order would be c, a, b; c, b, a shows that at
		// least one repeated addLast or addFirst moves the existing element.
		assertArrayEquals(new String[] {"c", "b", "a"}, d.toArray());
	}
}
