// Stand-in host's loader: creates the mod for a dist, runs its lifecycle, starts/stops the server, joins players, runs commands.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.ArgumentTypes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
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
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

import standin.probe.Probe;

public class Loader
{
	public static final String MOD_CLASS = "dallelin.core.DalleLinCore";
	public static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();
	public static final List<Packet> SENT = new ArrayList<>();
	private static final List<IForgeRegistry<?>> REGISTRIES = Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.RECIPE_SERIALIZERS, ForgeRegistries.PARTICLE_TYPES);
	private static Loader current;

	public final Dist dist;
	public final File runFolder;
	public final EventBus modBus = new EventBus();
	public final String modId;
	public final Object mod;
	public MinecraftServer server;

	// A message the loopback channel carried: decoded as the receiver saw it; player is the sender (to server) or the target (to client).
	public static class Packet
	{
		public final Object message;
		public final ServerPlayerEntity player;

		public Packet(Object message, ServerPlayerEntity player)
		{
			this.message = message;
			this.player = player;
		}
	}

	// Boots the mod for a dist (CLIENT: client + integrated server; DEDICATED_SERVER) with the given other mods present, and starts the server.
	public static Loader boot(Dist dist, File runFolder, String... otherMods)
	{
		if (current != null)
			current.stopServer();
		current = new Loader(dist, runFolder, otherMods);
		current.startServer();
		return current;
	}

	private Loader(Dist dist, File runFolder, String... otherMods)
	{
		this.dist = dist;
		this.runFolder = runFolder;
		FMLEnvironment.dist = dist;
		((EventBus) MinecraftForge.EVENT_BUS).clear();
		FMLJavaModLoadingContext.get().modEventBus = this.modBus;
		KEY_BINDINGS.clear();
		SENT.clear();
		// A new boot is a new game: the mods register their argument types again.
		ArgumentTypes.SERIALIZERS.keySet().removeIf(id -> !id.startsWith("minecraft:"));
		Minecraft.func_71410_x().field_71439_g = null;
		Minecraft.func_71410_x().field_71441_e = null;
		try
		{
			Class<?> modClass = Class.forName(MOD_CLASS);
			this.modId = modClass.getAnnotation(Mod.class).value();
			ModList.get().mods.clear();
			ModList.get().mods.addAll(Arrays.asList("minecraft", "forge", this.modId));
			ModList.get().mods.addAll(Arrays.asList(otherMods));
			ModLoadingContext.get().configs.clear();
			ModLoadingContext.get().activeNamespace = this.modId;
			this.mod = modClass.getConstructor().newInstance();
		}
		catch (InvocationTargetException e)
		{
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
		for (IForgeRegistry<?> registry : REGISTRIES)
			registerEvent(registry);
		// Only class-level @ObjectHolder static fields are filled here, and only once, after all
		// registry events. Forge also honours @ObjectHolder on single fields.
		fillObjectHolders();
		this.modBus.post(new FMLCommonSetupEvent());
		if (dist == Dist.CLIENT)
			this.modBus.post(new FMLClientSetupEvent());
		this.modBus.post(new InterModEnqueueEvent());
		this.modBus.post(new InterModProcessEvent());
		// The host stands in for TheOneProbe: when present, it answers the IMC sent to it.
		if (ModList.get().isLoaded("theoneprobe"))
		{
			Probe.INSTANCE.getProviders().clear();
			Probe.INSTANCE.receiveComms();
		}
		ModLoadingContext.get().activeNamespace = "minecraft";
	}

	private <T> void registerEvent(IForgeRegistry<T> registry)
	{
		this.modBus.post(new RegistryEvent.Register<T>(((ForgeRegistries.Registry<T>) registry).type, registry));
	}

	// Fills the static fields of @ObjectHolder("modid") classes, found among the classes next to the mod's, by "modid:fieldname".
	private void fillObjectHolders()
	{
		try
		{
			Path root = Paths.get(this.mod.getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
			if (!Files.isDirectory(root))
				return;
			byte[] marker = "Lnet/minecraftforge/registries/ObjectHolder;".getBytes(StandardCharsets.UTF_8);
			List<Path> classes;
			try (Stream<Path> walk = Files.walk(root))
			{
				classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
			}
			for (Path path : classes)
			{
				if (indexOf(Files.readAllBytes(path), marker) < 0)
					continue;
				String name = root.relativize(path).toString().replace(File.separatorChar, '.');
				Class<?> clazz = Class.forName(name.substring(0, name.length() - 6), true, this.mod.getClass().getClassLoader());
				ObjectHolder holder = clazz.getAnnotation(ObjectHolder.class);
				if (holder != null)
					for (Field field : clazz.getDeclaredFields())
						if (Modifier.isStatic(field.getModifiers()))
							fill(field, new ResourceLocation(holder.value(), field.getName()));
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		catch (ReflectiveOperationException | URISyntaxException e)
		{
			throw new RuntimeException(e);
		}
	}

	private static int indexOf(byte[] data, byte[] marker)
	{
		outer:
		for (int i = 0; i + marker.length <= data.length; i++)
		{
			for (int j = 0; j < marker.length; j++)
				if (data[i + j] != marker[j])
					continue outer;
			return i;
		}
		return -1;
	}

	private static void fill(Field field, ResourceLocation name) throws ReflectiveOperationException
	{
		for (IForgeRegistry<?> registry : REGISTRIES)
		{
			Object value = registry.getValue(name);
			if (field.getType().isInstance(value))
			{
				// Static final fields can only be set through Unsafe on current JDKs.
				Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
				Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
				theUnsafe.setAccessible(true);
				Object unsafe = theUnsafe.get(null);
				Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
				long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
				unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
				return;
			}
		}
	}

	public void startServer()
	{
		if (this.server != null)
			return;
		this.server = new MinecraftServer(this.runFolder, this.dist == Dist.DEDICATED_SERVER);
		ServerLifecycleHooks.currentServer = this.server;
		// No FMLServerStartingEvent is posted here, unlike Forge, which posts it between the
		// about-to-start and started events.
		MinecraftForge.EVENT_BUS.post(new FMLServerAboutToStartEvent(this.server));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher()));
		for (ServerWorld world : this.server.func_212370_w())
			MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent(this.server));
	}

	// Saves every world's saved data and stops the server; the client (if any) leaves with it.
	public void stopServer()
	{
		if (this.server == null)
			return;
		this.server.func_71260_j();
		Minecraft.func_71410_x().field_71439_g = null;
		Minecraft.func_71410_x().field_71441_e = null;
		ServerLifecycleHooks.currentServer = null;
		this.server = null;
	}

	public void restart()
	{
		stopServer();
		startServer();
	}

	public CommandDispatcher<CommandSource> dispatcher()
	{
		return this.server.func_195571_aL().func_197054_a();
	}

	// The online player of that name, joining the overworld first if needed. On a client dist the first player to join is the local player.
	public ServerPlayerEntity join(String name)
	{
		ServerPlayerEntity player = this.server.func_184103_al().func_152612_a(name);
		if (player != null)
			return player;
		player = new ServerPlayerEntity(this.server, this.server.func_71218_a(World.field_234918_g_), name);
		// The local client player exists before the server join, so what the server sends on join reaches it.
		Minecraft mc = Minecraft.func_71410_x();
		boolean local = this.dist == Dist.CLIENT && mc.field_71439_g == null;
		if (local)
		{
			mc.field_71441_e = new ClientWorld(World.field_234918_g_);
			mc.field_71439_g = new PlayerEntity(mc.field_71441_e, name);
		}
		this.server.func_184103_al().func_72355_a(new NetworkManager(), player);
		if (local)
			mc.field_71441_e.func_217376_c(mc.field_71439_g);
		return player;
	}

	// Runs a command line (with or without '/') as that player, who joins first if needed; errors are sent to the player.
	public int run(String player, String command)
	{
		return this.server.func_195571_aL().func_197059_a(join(player).func_195051_bN(), command);
	}

	// Runs a command line as the server console (permission level 4).
	public int runConsole(String command)
	{
		return this.server.func_195571_aL().func_197059_a(this.server.func_195573_aM(), command);
	}

	// Suggestions for the word being typed at the end of a partial command line; player null is the console.
	public List<String> suggest(String player, String partial)
	{
		CommandSource source = player == null ? this.server.func_195573_aM() : join(player).func_195051_bN();
		String line = partial.startsWith("/") ? partial.substring(1) : partial;
		CommandDispatcher<CommandSource> dispatcher = dispatcher();
		return dispatcher.getCompletionSuggestions(dispatcher.parse(line, source)).join().getList().stream().map(Suggestion::getText).collect(Collectors.toList());
	}

	// Posts a game event on the Forge bus; true when cancelled.
	public boolean post(Event event)
	{
		return MinecraftForge.EVENT_BUS.post(event);
	}

	// Posts ModConfig.Reloading on the mod bus for each registered config of that type.
	public void reloadConfig(ModConfig.Type type)
	{
		for (ModConfig config : ModLoadingContext.get().configs)
			if (config.getType() == type)
				this.modBus.post(new ModConfig.Reloading(config));
	}

	public static UUID clientPlayerId()
	{
		PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		return FMLEnvironment.dist == Dist.CLIENT && player != null ? player.func_110124_au() : null;
	}

	public static List<ServerPlayerEntity> serverPlayers()
	{
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		return server == null ? new ArrayList<>() : new ArrayList<>(server.func_184103_al().func_181057_v());
	}
}
