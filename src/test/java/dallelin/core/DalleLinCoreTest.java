/*
 * Boots the mod through Loader and checks its wiring end to end. On the client side it covers
 * registrations, key bindings, configs, network messages, a recipe serializer and the Forge-bus
 * handlers reached by joining and running a command. On a dedicated server with theoneprobe
 * listed, it checks the probe lines for an RGB16 block and an extended-redstone tile. Each test
 * boots into its own temporary directory given by @TempDir.
 */
package dallelin.core;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.block.AbstractBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.common.Materials;
import dallelin.core.common.rgb16.BlockRGB16;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;
import dallelin.core.internal.Values;
import dallelin.core.internal.client.renderer.GuiItemRenderer;
import dallelin.core.internal.teams.PacketTeamSync;
import standin.Loader;
import standin.probe.Probe;

public class DalleLinCoreTest
{
	@TempDir
	File dir;

	/**
	 * Reads the field from the given class rather than from o's runtime class, so a field declared
	 * on a superclass can be reached; o is null for static fields.
	 */
	private static Object get(Object o, Class<?> c, String name) throws Exception
	{
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void clientBootWiresTheMod() throws Exception
	{
		Loader l = Loader.boot(Dist.CLIENT, dir);
		assertNotNull(Values.entityGuiItem);
		assertTrue(Minecraft.func_71410_x().func_175598_ae().renderers.get(Values.entityGuiItem) instanceof GuiItemRenderer);
		assertEquals(2, Loader.KEY_BINDINGS.size());
		assertEquals(2, ModLoadingContext.get().configs.size());
		Class<?> nh = Class.forName("dallelin.core.internal.network.NetworkHandler");
		// INSTANCE is static, hence the null target; channel is looked up on NetworkHandler's
		// superclass, where that field is declared.
		Object channel = get(get(null, nh, "INSTANCE"), nh.getSuperclass(), "channel");
		assertEquals(7, ((Map<?, ?>) get(channel, channel.getClass(), "messages")).size());
		assertSame(Values.RecipeSerializer.rgb16_colorize, ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("shetiphiancore:rgb16_colorize")));
		assertNotNull(Values.RecipeSerializer.rgb16_colorize);
		// EventHandler on the Forge bus: the join handler syncs the team, the commands handler registered spc_teams.
		ServerPlayerEntity p = l.join("ta_boot");
		assertTrue(Loader.SENT.stream().anyMatch(s -> s.message instanceof PacketTeamSync && s.player == p));
		l.run("ta_boot", "spc_teams create ta_red");
		assertEquals("Your team has been created.", p.messages.get(0).getString());
	}

	@Test
	public void theOneProbeShowsRgb16AndExtendedPower()
	{
		Loader l = Loader.boot(Dist.DEDICATED_SERVER, dir, "theoneprobe");
		ServerWorld w = l.server.func_71218_a(World.field_234918_g_);
		// The factory lambda supplies the TileEntityRGB16 that the cast below expects to find at
		// a.
		BlockRGB16 block = new BlockRGB16(AbstractBlock.Properties.func_200945_a(Materials.IMMOVABLE_OPAQUE), (s, r) -> new TileEntityRGB16(null));
		BlockPos a = new BlockPos(0, 64, 0), b = a.func_177984_a();
		w.func_180501_a(a, block.func_176223_P(), 3);
		((TileEntityRGB16) w.func_175625_s(a)).setRGB16((short) 0x1F2, null);
		TileEntityExtendedRedstone rs = new TileEntityExtendedRedstone(null);
		w.func_175690_a(b, rs);
		rs.setExPower(42);
		ServerPlayerEntity p = l.join("ta_probe");
		// The leading 1152 is the three hex digits of 0x1F2 (1, F, 2) written in decimal one after
		// another as 1, 15, 2.
		assertEquals(Arrays.asList("\u00a77RGB16: 1152 \u00a7f[\u00a77498\u00a7f]"), Probe.INSTANCE.probe(null, p, w, a));
		// The tile one block above a reports the power of 42 set on it after it was placed.
		assertEquals(Arrays.asList("[minecraft:redstone] Extended Power: \u00a7f42"), Probe.INSTANCE.probe(null, p, w, b));
	}
}
