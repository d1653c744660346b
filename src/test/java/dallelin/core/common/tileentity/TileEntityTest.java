/*
 * Tests TileEntityExtendedRedstone through a Lamp subclass that adds one save-only string and one
 * sync-only string. The first test places two lamps above a block that answers 15 from
 * func_180656_a. It checks the power values that updatePower derives, its changed/unchanged
 * result, the effect of setEnabled(false), and a lamp in a second World built with true. The
 * second test checks which fields reach the saved tag, the update packet and the update tag, and
 * which values are kept when the saved redstone value is 999.
 */
package dallelin.core.common.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;

import dallelin.core.common.Materials;
import standin.Loader;

public class TileEntityTest
{
	@TempDir
	File dir;

	/**
	 * Lamp keeps owner only in saved NBT and colour only in synced NBT, so each check can tell
	 * which path a tag went through.
	 */
	static class Lamp extends TileEntityExtendedRedstone
	{
		String owner = "", colour = "";
		Lamp() { super(null); }
		protected void buildNBT_SaveOnly(CompoundNBT t) { t.func_74778_a("owner", owner); }
		protected void processNBT_SaveOnly(CompoundNBT t) { owner = t.func_74779_i("owner"); }
		protected void buildNBT_SyncOnly(CompoundNBT t) { t.func_74778_a("colour", colour); }
		protected void processNBT_SyncOnly(CompoundNBT t) { colour = t.func_74779_i("colour"); }
	}

	@Test
	public void powerComesFromNeighbours()
	{
		Loader l = Loader.boot(Dist.DEDICATED_SERVER, dir);
		World w = l.server.func_71218_a(World.field_234918_g_);
		BlockPos pos = new BlockPos(0, 5, 0);
		// Anonymous block whose func_180656_a answers 15 for any side, placed directly below pos.
		w.func_180501_a(pos.func_177977_b(), new Block(AbstractBlock.Properties.func_200945_a(Materials.IMMOVABLE_OPAQUE))
		{
			public int func_180656_a(BlockState s, IBlockReader r, BlockPos p, Direction d) { return 15; }
		}.func_176223_P(), 3);
		Lamp a = new Lamp(), b = new Lamp();
		w.func_175690_a(pos, a);
		w.func_175690_a(pos.func_177984_a(), b);
		// The lamp sitting on the powered block is expected at 74 extended and 14 redstone power,
		// and the lamp above it at 73.
		assertTrue(a.updatePower());
		assertEquals(74, a.getExPower());
		assertEquals(14, a.getRSPower());
		assertTrue(b.updatePower());
		assertEquals(73, b.getExPower());
		// Nothing has changed since the last update, so a second call reports false.
		assertFalse(a.updatePower());
		// Disabling the lamp drops its extended power to 0, and updatePower reports that as a
		// change.
		a.setEnabled(false);
		assertTrue(a.updatePower());
		assertEquals(0, a.getExPower());
		Lamp c = new Lamp();
		// For a lamp in the World built with true, setRSPower(3) is expected to give 15 extended
		// power, and updatePower then reports no change.
		new World(World.field_234918_g_, true).func_175690_a(pos, c);
		c.setRSPower(3);
		assertFalse(c.updatePower());
		assertEquals(15, c.getExPower());
	}

	@Test
	public void saveAndSyncSplit()
	{
		Lamp lamp = new Lamp();
		lamp.setExPower(40);
		lamp.owner = "alice";
		lamp.colour = "red";
		// The saved tag carries owner but not colour.
		CompoundNBT save = lamp.func_189515_b(new CompoundNBT());
		assertEquals("alice", save.func_74779_i("owner"));
		assertFalse(save.func_74764_b("colour"));
		Lamp read = new Lamp();
		read.func_230337_a_(null, save);
		assertEquals(40, read.getExPower());
		assertEquals("alice", read.owner);
		assertEquals("", read.colour);
		// The update packet carries the same tag as func_189517_E_ without owner, so a client that
		// applies it gets power and colour while owner stays empty.
		SUpdateTileEntityPacket pkt = lamp.func_189518_D_();
		assertEquals(lamp.func_189517_E_(), pkt.func_148857_g());
		assertFalse(pkt.func_148857_g().func_74764_b("owner"));
		Lamp client = new Lamp();
		client.onDataPacket(null, pkt);
		assertEquals(40, client.getExPower());
		assertEquals("red", client.colour);
		assertEquals("", client.owner);
		// handleUpdateTag also reads the sync-only part.
		Lamp chunkLoaded = new Lamp();
		chunkLoaded.handleUpdateTag(null, lamp.func_189517_E_());
		assertEquals("red", chunkLoaded.colour);
		// A saved redstone value of 999 reads back as 15 redstone and 75 extended power, and
		// setRSPower(20) leaves extended power at 75.
		save.func_74768_a("redstone", 999);
		read.func_230337_a_(null, save);
		assertEquals(75, read.getExPower());
		assertEquals(15, read.getRSPower());
		read.setRSPower(20);
		assertEquals(75, read.getExPower());
	}
}
