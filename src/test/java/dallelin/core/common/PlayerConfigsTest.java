/*
 * Checks that per-player settings sent from the client reach PlayerConfigs on the server. The
 * tests cover the color blend mode from the client config and custom values that travel only
 * through a registered IConfigWrapper. Each test boots a fresh client.
 */
package dallelin.core.common;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.config.ModConfig;

import dallelin.core.Configuration;
import dallelin.core.Configuration.General.BlendMode;
import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.internal.Values;
import dallelin.core.internal.network.NetworkHandler;
import standin.Loader;

public class PlayerConfigsTest
{
	@TempDir
	File dir;
	Loader l;

	@BeforeEach
	public void boot()
	{
		l = Loader.boot(Dist.CLIENT, dir);
	}

	@AfterEach
	public void reset()
	{
		// Puts the shared blend mode back to RYB, so the RGB setting does not leak into later
		// tests.
		Configuration.GENERAL.colorBlendMode.set(BlendMode.RYB);
	}

	@Test
	public void clientBlendModeReachesServerPerPlayer()
	{
		Configuration.GENERAL.colorBlendMode.set(BlendMode.RGB);
		ServerPlayerEntity p = l.join("ta_cfg"), q = l.join("ta_cfg2");
		// p reads 0 for the RGB setting; q reads 1, the same as the default passed in.
		assertEquals(0, (int) PlayerConfigs.getConfig(p, Values.CONFIGKEY_COLOR_BLEND_MODE, 1));
		assertEquals(1, (int) PlayerConfigs.getConfig(q, Values.CONFIGKEY_COLOR_BLEND_MODE, 1));
		Configuration.GENERAL.colorBlendMode.set(BlendMode.RYB);
		// Reloading the client config sends the new mode, so p now reads 1 for RYB, even with 0 as
		// the default.
		l.reloadConfig(ModConfig.Type.CLIENT);
		assertEquals(1, (int) PlayerConfigs.getConfig(p, Values.CONFIGKEY_COLOR_BLEND_MODE, 0));
	}

	@Test
	public void customValuesNeedAWrapper()
	{
		ResourceLocation key = new ResourceLocation("ta:w"), none = new ResourceLocation("ta:none");
		PlayerConfigs.registerConfigWrapper(key, new IConfigWrapper()
		{
			public void toBytes(ResourceLocation k, Object v, PacketBuffer b)
			{
				// Writes twice the value, so 21 sent arrives as 42.
				b.func_150787_b((Integer) v * 2);
			}

			public Object fromBytes(ResourceLocation k, PacketBuffer b)
			{
				return b.func_150792_a();
			}
		});
		ServerPlayerEntity p = l.join("ta_cfg3");
		NetworkHandler.sendToServer(PacketPlayerConfig.syncCustom(key, 21));
		// ta:none has no wrapper, so its value is not stored and the lookup below gets the default
		// of -1.
		NetworkHandler.sendToServer(PacketPlayerConfig.syncCustom(none, 5));
		assertEquals(42, (int) PlayerConfigs.getConfig(p, key, 0));
		assertEquals(-1, (int) PlayerConfigs.getConfig(p, none, -1));
	}
}
