/*
 * Entry point of the mod: the constructor picks a client or common proxy, hooks lifecycle
 * listeners on the mod event bus and server listeners on the Forge bus, and registers the client
 * and common config files. Setup then runs in stages. Common setup runs the proxy's preInit, and
 * client setup registers key bindings and client handlers. Enqueue sets up the network, the
 * proxy's init and mod integration, and process runs the proxy's postInit and then handles
 * incoming inter-mod messages. On the server side, team data loads once the overworld exists, and
 * the client config is resent after the server starts.
 */
package dallelin.core;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerAboutToStartEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import dallelin.core.client.model.PackTextureOverrideHandler;
import dallelin.core.internal.ClientEventHandler;
import dallelin.core.internal.ProxyClient;
import dallelin.core.internal.ProxyCommon;
import dallelin.core.internal.modintegration.ModIntegration;
import dallelin.core.internal.network.NetworkHandler;
import dallelin.core.internal.teams.TeamCommand;
import dallelin.core.internal.teams.TeamHelper;

@Mod("shetiphiancore")
public class DalleLinCore
{
	public static final String MOD_ID = "shetiphiancore";
	public static DalleLinCore INSTANCE;
	public static Logger LOGGER;
	public static ProxyCommon PROXY;

	public DalleLinCore()
	{
		INSTANCE = this;
		LOGGER = LogManager.getLogger(DalleLinCore.MOD_ID);
		final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

		// Gives ProxyClient on the physical client and ProxyCommon otherwise; every later stage
		// calls through this field, so it must be set before those events fire.
		PROXY = DistExecutor.runForDist(() -> ProxyClient::new, () -> ProxyCommon::new);
		modEventBus.addListener(this::preInit);
		// clientSetup is registered only on the client, so this client-only method is never hooked
		// up on a dedicated server.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> modEventBus.addListener(this::clientSetup));
		modEventBus.addListener(this::init);
		modEventBus.addListener(this::postInit);

		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, this::serverStarting);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, this::worldLoaded);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGH, this::serverStarted);

		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Configuration.SPEC_CLIENT, "shetiphiancore-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Configuration.SPEC_COMMON, "shetiphiancore.toml");

		TeamCommand.registerArguments();

		// Registering the class lets its static onReLoad handler receive config reload events from
		// the mod bus.
		modEventBus.register(Configuration.class);
	}

	private void preInit(FMLCommonSetupEvent event)
	{
		DalleLinCore.PROXY.preInit();
	}

	@OnlyIn(Dist.CLIENT)
	private void clientSetup(FMLClientSetupEvent event)
	{
		ClientEventHandler.registerBindings();
		MinecraftForge.EVENT_BUS.register(new ClientEventHandler());

		PackTextureOverrideHandler.init();
	}

	private void init(InterModEnqueueEvent event)
	{
		NetworkHandler.initialise(MOD_ID);
		DalleLinCore.PROXY.init();
		ModIntegration.INSTANCE.init();
	}

	private void postInit(InterModProcessEvent event)
	{
		DalleLinCore.PROXY.postInit();

		// Inter-mod messages are read only after the proxy's postInit, and each is passed to the
		// proxy in turn.
		InterModComms.getMessages(MOD_ID).forEach(DalleLinCore.PROXY::fmlInterModComms);
	}

	private void serverStarting(final FMLServerAboutToStartEvent event)
	{
		// Keep the server until a world has loaded, see worldLoaded
		bufferedServer = event.getServer();
	}

	/**
	 * Holds the server from the about-to-start event until a world load finds the overworld; null
	 * means no team load is pending.
	 */
	MinecraftServer bufferedServer = null;
	private void worldLoaded(final WorldEvent.Load event)
	{
		// Load team data once the overworld is available
		if (bufferedServer != null)
		{
			ServerWorld world = bufferedServer.func_71218_a(World.field_234918_g_);
			if (world!=null)
			{
				TeamHelper.load(bufferedServer, world);
				// Clearing the buffer makes the team load happen once per server start, so later
				// world loads skip this block.
				bufferedServer = null;
			}
		}
	}

	private void serverStarted(final FMLServerStartedEvent event)
	{
		// Resend the client configuration setting to the server
		Configuration.sync();
	}
}
