/*
 * Tests RGB16 colouring from several entry points: right-clicking a placed block with dyes under
 * each BlendMode, the crafting recipe that dyes an item, the water cauldron that washes the colour
 * off, and the path from item to block and back, including tooltip, tint and beacon colour. Static
 * fields build one block, one block item and one cauldron, register the block and item under a
 * single id, and tag four plain items as forge dyes. Each test gets a fresh Loader, player and
 * world from boot, and the helpers hold, click, mode and tileColour drive and read that state.
 */
package dallelin.core.common.rgb16;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.CauldronBlock;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.Configuration;
import dallelin.core.Configuration.General.BlendMode;
import dallelin.core.common.ColorHelper;
import dallelin.core.common.IColored;
import dallelin.core.common.Materials;
import dallelin.core.internal.RecipeRGB16;
import dallelin.core.internal.Values;
import standin.Loader;

public class RGB16Test
{
	static final AbstractBlock.Properties PROPS = AbstractBlock.Properties.func_200945_a(Materials.IMMOVABLE_OPAQUE);
	/**
	 * The tile supplier ignores both of its arguments and makes a new TileEntityRGB16 on every
	 * call.
	 */
	static final BlockRGB16 BLOCK = new BlockRGB16(PROPS, (s, r) -> new TileEntityRGB16(null));
	/**
	 * 4095 matches the index the tests expect on a stack that ITEM has just initialised and on a
	 * stack washed in the cauldron.
	 */
	static final BlockItemRGB16 ITEM = new BlockItemRGB16(BLOCK, new Item.Properties(), (short) 4095);
	static final CauldronBlock CAULDRON = new CauldronBlock(PROPS);
	static final Item RED = dye("red"), YELLOW = dye("yellow"), BLUE = dye("blue"), WHITE = dye("white");
	static final BlockPos POS = new BlockPos(0, 64, 0);

	/**
	 * The block and the item share the id dep:rgb, and the static block registers them once,
	 * however many tests run.
	 */
	static
	{
		ForgeRegistries.BLOCKS.register(new ResourceLocation("dep:rgb"), BLOCK);
		ForgeRegistries.ITEMS.register(new ResourceLocation("dep:rgb"), ITEM);
	}

	@TempDir
	File dir;
	Loader l;
	ServerPlayerEntity p;
	World w;

	@BeforeEach
	void boot()
	{
		l = Loader.boot(Dist.CLIENT, dir);
		p = l.join("alice");
		w = p.func_130014_f_();
	}

	/**
	 * Dyes are bare items that differ only by the forge:dyes/<name> tag they are added to.
	 */
	static Item dye(String name)
	{
		Item item = new Item(new Item.Properties());
		ItemTags.TAGS.add("forge:dyes/" + name, item);
		return item;
	}

	/**
	 * Replaces the main-hand stack and returns the stack the player now holds, so later count and
	 * tag checks see whatever the handlers change on it.
	 */
	ItemStack hold(Item item, int count)
	{
		p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
		return p.func_184586_b(Hand.MAIN_HAND);
	}

	/**
	 * Posts a right-click on the top face of POS; the tests expect true when a colour or a wash is
	 * applied and false otherwise.
	 */
	boolean click()
	{
		return l.post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, POS, Direction.UP));
	}

	/**
	 * Sets the blend mode and reloads the client config before sneak is toggled, so the next click
	 * sees the new mode.
	 */
	void mode(BlendMode mode, boolean sneak)
	{
		Configuration.GENERAL.colorBlendMode.set(mode);
		l.reloadConfig(ModConfig.Type.CLIENT);
		p.func_226284_e_(sneak);
	}

	String tileColour()
	{
		// Reads the colour of the tile at POS in its toString form, and throws if POS holds no
		// TileEntityRGB16.
		return ((TileEntityRGB16) w.func_175625_s(POS)).getRGB16(null).toString();
	}

	/**
	 * Fills slots in argument order starting at 0, one item per slot, and leaves the rest of the
	 * 3x3 grid empty.
	 */
	static CraftingInventory grid(Item... items)
	{
		CraftingInventory inv = new CraftingInventory(null, 3, 3);
		for (int i = 0; i < items.length; i++)
			inv.func_70299_a(i, new ItemStack(items[i]));
		return inv;
	}

	/**
	 * Builds a new recipe from the rgb16_colorize serializer with null as its second argument, so
	 * each call returns a fresh instance.
	 */
	static RecipeRGB16 recipe()
	{
		return Values.RecipeSerializer.rgb16_colorize.func_199425_a_(new ResourceLocation("dep:dye"), null);
	}

	@Test
	void dyeRecoloursBlockByBlendMode()
	{
		w.func_180501_a(POS, BLOCK.func_176223_P(), 3);
		// The colour block itself is not a dye, so this click must not act.
		hold(ITEM, 1);
		assertFalse(click());
		hold(RED, 1);
		// In RGB mode without sneak, one red on the fresh block gives 151212.
		mode(BlendMode.RGB, false);
		assertTrue(click());
		assertEquals("151212", tileColour());
		// Sneaking in RGB mode changes the result; from 151212 the next red gives 141414.
		mode(BlendMode.RGB, true);
		click();
		assertEquals("141414", tileColour());
		// RYB mode with sneak still on is expected to give 1032.
		mode(BlendMode.RYB, true);
		click();
		assertEquals("1032", tileColour());
		p.func_226284_e_(false);
		// Blue without sneak, still in RYB mode, turns 1032 into 834.
		hold(BLUE, 1);
		click();
		assertEquals("834", tileColour());
		// Feeds the server tile's update packet into a new tile to check that the colour survives
		// the sync.
		TileEntityRGB16 client = new TileEntityRGB16(null);
		client.onDataPacket(null, w.func_175625_s(POS).func_189518_D_());
		assertEquals("834", client.getRGB16(null).toString());
	}

	@Test
	void dyeCraftingRecoloursAndReturnsSomeDyes()
	{
		// The item followed by red and yellow in slots 0, 1 and 2 matches, and the result's
		// tooltip is expected to read 1351.
		CraftingInventory inv = grid(ITEM, RED, YELLOW);
		assertTrue(recipe().func_77569_a(inv, w));
		ItemStack result = recipe().func_77572_b(inv);
		assertEquals("1351", RGB16Helper.getTooltip(RGB16StackHelper.getRGB16Index(result)));
		// Slots 3 to 8 get blue only after the result is built, so only the crafted event sees
		// them.
		for (int i = 3; i < 9; i++)
			inv.func_70299_a(i, new ItemStack(BLUE));
		// After the crafted event, slot 1 is expected to hold one red, slot 8 two blues and slot 0
		// one item.
		l.post(new PlayerEvent.ItemCraftedEvent(p, result, inv));
		assertEquals(1, inv.func_70301_a(1).func_190916_E());
		assertEquals(2, inv.func_70301_a(8).func_190916_E());
		assertEquals(1, inv.func_70301_a(0).func_190916_E());
	}

	@Test
	void dyeRecipeRules()
	{
		RecipeRGB16 r = recipe();
		// Rejected grids are the item alone, the item with white, two items with red, and the item
		// with red plus a vanilla item.
		assertFalse(r.func_77569_a(grid(ITEM), w));
		assertFalse(r.func_77569_a(grid(ITEM, WHITE), w));
		assertFalse(r.func_77569_a(grid(ITEM, ITEM, RED), w));
		assertFalse(r.func_77569_a(grid(ITEM, RED, Items.field_151137_ax), w));
		// The dye may come before the item, and an item already coloured red and dyed red again is
		// expected to give 1110.
		CraftingInventory inv = grid(RED, ITEM);
		RGB16StackHelper.setRGB16(inv.func_70301_a(1), new RGB16("red"));
		assertEquals("1110", RGB16StackHelper.getRGB16(r.func_77572_b(inv)).toString());
	}

	@Test
	void waterCauldronWashesOneItem()
	{
		// The cauldron property starts at 3 and is expected to be 2 after one wash.
		w.func_180501_a(POS, CAULDRON.func_176223_P().func_206870_a(CauldronBlock.field_176591_a, 3), 3);
		// A stack of two is held so the wash can split it: one item stays in hand with colour
		// 1032, and a washed item with index 4095 is read from position 1 of the player's item
		// list.
		ItemStack held = hold(ITEM, 2);
		RGB16StackHelper.setRGB16(held, new RGB16("red"));
		assertTrue(click());
		assertEquals(1, held.func_190916_E());
		assertEquals("1032", RGB16StackHelper.getRGB16(held).toString());
		assertEquals(4095, RGB16StackHelper.getRGB16Index(p.field_71071_by.field_70462_a.get(1)));
		assertEquals(2, w.func_180495_p(POS).func_177229_b(CauldronBlock.field_176591_a));
		// Once field_75098_d is set, the held stack itself is washed to 4095 and the cauldron
		// value stays at 2.
		p.field_71075_bZ.field_75098_d = true;
		assertTrue(click());
		assertEquals(4095, RGB16StackHelper.getRGB16Index(p.func_184586_b(Hand.MAIN_HAND)));
		assertEquals(2, w.func_180495_p(POS).func_177229_b(CauldronBlock.field_176591_a));
		// The held item is already washed, so this click must not act.
		assertFalse(click());
		// With the default cauldron state, even a red item is not washed.
		w.func_180501_a(POS, CAULDRON.func_176223_P(), 3);
		RGB16StackHelper.setRGB16(hold(ITEM, 1), new RGB16("red"));
		assertFalse(click());
	}

	@Test
	void colourTravelsFromItemToBlockAndBack()
	{
		ItemStack stack = hold(ITEM, 2);
		// A new stack carries no colour until func_77622_d on ITEM sets index 4095.
		assertNull(RGB16StackHelper.getRGB16(stack));
		ITEM.func_77622_d(stack, w, p);
		assertEquals(4095, RGB16StackHelper.getRGB16(stack).getIndex());
		RGB16StackHelper.setRGB16(stack, new RGB16("blue"));
		// Placing the blue item uses up one of the two and writes colour 4410 to the tile.
		assertEquals(ActionResultType.SUCCESS, ITEM.func_195939_a(new ItemUseContext(p, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 64, 0.5), Direction.UP, POS, false))));
		assertEquals(1, stack.func_190916_E());
		assertEquals("4410", tileColour());
		BlockState state = w.func_180495_p(POS);
		// Picking the block must give ITEM with the same tag as the placed stack, so the colour
		// makes the round trip.
		ItemStack picked = BLOCK.func_185473_a(w, POS, state);
		assertSame(ITEM, picked.func_77973_b());
		assertEquals(stack.func_77978_p(), picked.func_77978_p());
		List<ITextComponent> tip = new ArrayList<>();
		ITEM.func_77624_a(picked, w, tip, null);
		assertEquals("4410", tip.get(0).getString());
		// toString joins the components, so 4410 is 4, 4 and 10; times 17 that gives 68, 68 and
		// 170, which is 0x44, 0x44 and 0xAA, seen opaque as 0xFF4444AA and over 255 as the beacon
		// multipliers.
		assertEquals(0xFF4444AA, BLOCK.getColorFor(new IColored.Data(state, w, POS), 0));
		assertArrayEquals(new float[] {68 / 255F, 68 / 255F, 170 / 255F}, BLOCK.getBeaconColorMultiplier(state, w, POS, POS));
	}

	@Test
	void dyeColoursRoundTrip()
	{
		// Every DyeColor must map to an index and back to itself.
		for (DyeColor d : DyeColor.values())
			assertEquals(d, RGB16Helper.getDyeColor(RGB16Helper.getIndexFor(d)));
	}

	@Test
	void rgbStepsClampAndRybMixesLikePaint()
	{
		// (14, 2, 14) plus white reads 15515, that is 15, 5, 15, with no component above 15.
		RGB16 c = new RGB16(14, 2, 14);
		c.add("white");
		assertEquals("15515", c.toString());
		// Orange takes (14, 8, 2) to 15, 6, 0, and subtracting black then gives 15, 8, 2.
		c = new RGB16(14, 8, 2);
		c.add("orange");
		assertEquals("1560", c.toString());
		c.subtract("black");
		assertEquals("1582", c.toString());
		// rybToColor of 0, 0.5 and 0.5 is expected to give 0xFF008000.
		assertEquals(0xFF008000, ColorHelper.rybToColor(0F, 0.5F, 0.5F));
	}
}
