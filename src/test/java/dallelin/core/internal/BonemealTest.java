/*
 * Tests BonemealEvent handling through a Loader on the dedicated-server side. The bonemeal helper
 * writes a state at (1, 2, 3), posts the event for a joined player and returns its Result, so each
 * case checks both the result and the state left in the world. Stripped logs are turned back into
 * their bark log while bonemealRestoresBark is on, and are left alone with DEFAULT when it is off.
 * The setting is put back in finally because the configuration is static. An IBonemealable block
 * is grown in the server world, not in the World built with true, and gets DEFAULT once it can no
 * longer grow.
 */
package dallelin.core.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.item.AxeItem;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.eventbus.api.Event.Result;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.Configuration;
import dallelin.core.common.IBonemealable;
import dallelin.core.common.Materials;
import standin.Loader;

public class BonemealTest
{
	private static final AbstractBlock.Properties P = AbstractBlock.Properties.func_200945_a(Materials.IMMOVABLE_OPAQUE);
	static final Block AIR = Blocks.field_150350_a; // registers the vanilla logs
	@TempDir
	File dir;
	Loader l;
	World w;

	/**
	 * Sapling reports that it can grow only while grown is 0, always accepts bonemeal, and counts
	 * each grow call in grown, so the test sees how many times the handler grew it.
	 */
	static class Sapling extends Block implements IBonemealable
	{
		int grown;

		Sapling()
		{
			super(P);
		}

		public boolean canGrow(World world, BlockPos pos, BlockState state, boolean isClient)
		{
			return this.grown == 0;
		}

		public boolean canUseBonemeal(World world, Random rand, BlockPos pos, BlockState state)
		{
			return true;
		}

		public void grow(World world, Random rand, BlockPos pos, BlockState state)
		{
			this.grown++;
		}
	}

	private static Block block(String name)
	{
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
	}

	/**
	 * Every call reuses position (1, 2, 3) and fetches alice through join again; the Result is
	 * read after the post has returned.
	 */
	private Result bonemeal(World world, BlockState state)
	{
		BlockPos pos = new BlockPos(1, 2, 3);
		world.func_180501_a(pos, state, 3);
		BonemealEvent event = new BonemealEvent(this.l.join("alice"), world, pos, state, null);
		this.l.post(event);
		return event.getResult();
	}

	@Test
	public void bonemealRestoresBarkOrGrows()
	{
		this.l = Loader.boot(Dist.DEDICATED_SERVER, this.dir);
		this.w = this.l.server.func_71218_a(World.field_234918_g_);
		// A foreign log stripping to vanilla's stripped oak, listed first, loses to minecraft:oak_log.
		Block odd = new RotatedPillarBlock(P);
		ForgeRegistries.BLOCKS.register(odd.setRegistryName("te", "odd_log"));
		AxeItem.field_203176_a.put(odd, block("stripped_oak_log"));
		BlockTags.TAGS.add("minecraft:logs", odd, block("oak_log"), block("birch_log"));
		// The X axis is set so the next check can confirm that the restored oak log keeps it.
		BlockState stripped = block("stripped_oak_log").func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.X);
		assertEquals(Result.ALLOW, bonemeal(this.w, stripped));
		assertEquals(block("oak_log").func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.X), this.w.func_180495_p(new BlockPos(1, 2, 3)));
		// Birch is checked by block only, in its default state.
		assertEquals(Result.ALLOW, bonemeal(this.w, block("stripped_birch_log").func_176223_P()));
		assertEquals(block("birch_log"), this.w.func_180495_p(new BlockPos(1, 2, 3)).func_177230_c());

		Configuration.CORE_EDITS.bonemealRestoresBark.set(false);
		try
		{
			// With the setting off, the event stays DEFAULT and the stripped state remains in
			// place.
			assertEquals(Result.DEFAULT, bonemeal(this.w, stripped));
			assertEquals(stripped, this.w.func_180495_p(new BlockPos(1, 2, 3)));
		}
		finally
		{
			Configuration.CORE_EDITS.bonemealRestoresBark.set(true);
		}

		Sapling sapling = new Sapling();
		// In the World built with true the result is ALLOW, but grow is not called.
		assertEquals(Result.ALLOW, bonemeal(new World(World.field_234918_g_, true), sapling.func_176223_P()));
		assertEquals(0, sapling.grown);
		assertEquals(Result.ALLOW, bonemeal(this.w, sapling.func_176223_P()));
		assertEquals(1, sapling.grown);
		// Once grown is 1, canGrow returns false, so the result is DEFAULT and grow is not called
		// again.
		assertEquals(Result.DEFAULT, bonemeal(this.w, sapling.func_176223_P()));
		assertEquals(1, sapling.grown);
	}
}
