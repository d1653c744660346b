/*
 * Tests two packets sent through NetworkHandler.sendToServer on a client-side Loader with alice
 * joined. PacketParticle is relayed to bob at x 500 but not to carol at x 2000, and the client
 * world ends with four spawned particles, all of the registered Dust instance. PacketSidedWrapper
 * updates the face indexes of a tile at the origin, with the 5 it was sent stored as -1, while a
 * tile at x 100 stays unchanged.
 */
package dallelin.core.internal.network;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dallelin.core.common.inventory.ISidedWrapper;
import standin.Loader;

class PacketsTest
{
	/**
	 * Particle type that is its own particle data, so the spawned particles can be compared by
	 * identity with the registered instance.
	 */
	static class Dust extends ParticleType<Dust> implements IParticleData
	{
	}

	static class Tile extends TileEntity implements ISidedWrapper
	{
		/**
		 * Built with 0 and two InvWrappers over null; the test reads its indexes after each
		 * packet.
		 */
		final SidedWrapper wrapper = new SidedWrapper(0, new InvWrapper(null), new InvWrapper(null));

		Tile()
		{
			super(null);
		}

		@Override
		public SidedWrapper getSidedWrapper()
		{
			return wrapper;
		}
	}

	@TempDir
	File dir;
	Loader l;

	@BeforeEach
	void boot()
	{
		l = Loader.boot(Dist.CLIENT, dir);
		l.join("alice");
	}

	@Test
	void particleRelayedInRangeAndSpawned()
	{
		Dust dust = new Dust();
		ForgeRegistries.PARTICLE_TYPES.register(dust.setRegistryName("test", "dust"));
		l.join("bob").func_70107_b(500, 64, 0);
		l.join("carol").func_70107_b(2000, 64, 0);
		// The last argument is 4, and four particles are expected on the client.
		NetworkHandler.sendToServer(new PacketParticle(dust, new BlockPos(0, 64, 0), 1, 2, 3, 0.5, 4));
		// Keeps only the recorded particle sends and maps each to its recipient's name.
		List<String> got = Loader.SENT.stream().filter(p -> p.message instanceof PacketParticle).map(p -> p.player.func_200200_C_().getString()).collect(Collectors.toList());
		assertTrue(got.contains("bob"));
		assertFalse(got.contains("carol"));
		List<IParticleData> spawned = Minecraft.func_71410_x().field_71441_e.particles;
		assertEquals(4, spawned.size());
		assertTrue(spawned.stream().allMatch(p -> p == dust));
	}

	@Test
	void sidedWrapperSetsFaces()
	{
		Tile tile = new Tile();
		l.server.func_71218_a(World.field_234918_g_).func_175690_a(BlockPos.field_177992_a, tile);
		// Face values 1, 0, 5, -1, 1, 0 are expected back as 1, 0, -1, -1, 1, 0.
		NetworkHandler.sendToServer(new PacketSidedWrapper(BlockPos.field_177992_a, new byte[] { 1, 0, 5, -1, 1, 0 }));
		assertArrayEquals(new byte[] { 1, 0, -1, -1, 1, 0 }, tile.wrapper.getIndexes());

		// A tile at x 100 is expected to keep all six indexes at -1 after the packet.
		Tile far = new Tile();
		l.server.func_71218_a(World.field_234918_g_).func_175690_a(new BlockPos(100, 0, 0), far);
		NetworkHandler.sendToServer(new PacketSidedWrapper(new BlockPos(100, 0, 0), new byte[] { 1, 0, 1, 0, 1, 0 }));
		assertArrayEquals(new byte[] { -1, -1, -1, -1, -1, -1 }, far.wrapper.getIndexes());
	}
}
