/*
 * Declares the mod's settings as two Forge config specs. The client spec holds the dye blend mode
 * and the tool mode control, and the common spec holds the core edit toggles inside a "core_edits"
 * section. Both nested holders add their entries to the shared builders in their constructors, and
 * the specs are built only after that, so the order of the static fields matters. When the client
 * file reloads, or when sync is called directly, the current blend mode is sent to the server as a
 * number.
 */
package dallelin.core;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.config.ModConfig;

import dallelin.core.common.network.PacketPlayerConfig;
import dallelin.core.internal.Values;
import dallelin.core.internal.network.NetworkHandler;

public class Configuration
{
	/**
	 * Shared builders: every entry defined through them ends up in the spec built from them at the
	 * bottom of the class.
	 */
	private static final ForgeConfigSpec.Builder BUILDER_CLIENT = new ForgeConfigSpec.Builder();
	private static final ForgeConfigSpec.Builder BUILDER_COMMON = new ForgeConfigSpec.Builder();

	/**
	 * Static fields initialize in textual order, so this field and CORE_EDITS must stay above the
	 * build calls, or their entries would be missing from the built specs.
	 */
	public static final General GENERAL = new General(BUILDER_CLIENT, BUILDER_COMMON);
	public static class General
	{
		public enum BlendMode { RGB, RYB }
		public ForgeConfigSpec.EnumValue<BlendMode> colorBlendMode;

		public enum ToolModeControl
		{
			KEYBINDING, SNEAK_SCROLL, BOTH;

			/**
			 * BOTH answers true to both checks, KEYBINDING is keyboard only and SNEAK_SCROLL is
			 * mouse only.
			 */
			public boolean isMouse() { return this != KEYBINDING; }
			public boolean isKeyboard() { return this != SNEAK_SCROLL; }
		}
		public ForgeConfigSpec.EnumValue<ToolModeControl> toolModeChange;

		General(ForgeConfigSpec.Builder client_builder, ForgeConfigSpec.Builder common_builder)
		{
			this.colorBlendMode = client_builder.comment(
				"Adjust the default way RGB16 handles dyes",
				"RYB = blending is used to mix the colors",
				" > Like mixing paint, the dye will be added to the existing color",
				" > Sneak-Click to set to dye color",
				" ",
				"RGB = Direct value manipulation",
				" > Click to increase, Sneak-Click to decrease",
				" ",
				"RYB is easier to use but RGB is more precise"
			).defineEnum("color_blend_mode", BlendMode.RYB);

			this.toolModeChange = client_builder.comment("Tool Modes can be changed via Sneak+Scroll and/or Keybinding (default PageUp/Down)").defineEnum("tool_mode_change", ToolModeControl.BOTH);
		}
	}

	public static final CoreEdits CORE_EDITS = new CoreEdits(BUILDER_CLIENT, BUILDER_COMMON);
	public static class CoreEdits
	{
		public ForgeConfigSpec.BooleanValue enableThinBlockHandler;
		public ForgeConfigSpec.BooleanValue enableCarpetPassthrough;
		public ForgeConfigSpec.BooleanValue bonemealRestoresBark;

		CoreEdits(ForgeConfigSpec.Builder client_builder, ForgeConfigSpec.Builder common_builder)
		{
			// This push and the matching pop at the end of the constructor put the three entries
			// in the core_edits section of the common file.
			common_builder.comment("Core Edits").push("core_edits");
			this.enableThinBlockHandler = common_builder.comment(
				"Modifies entity collision checks to work with thinner blocks",
				"Unmodified ignores blocks bellow 1/5 (slightly thicker then a lower trap door)",
				"Modified processes blocks down to 3/32 (slightly thicker then carpets)",
				"",
				"If you need to disable this to solve a compatibility issue, please report it to me",
				"Non-living entities and thinner blocks are already exempt to avoid compatibility issues"
			).define("enable_thin_block_handler", true);

			this.enableCarpetPassthrough = common_builder.comment("When enabled carpets on top of scaffolding can be passed through just like snow").define("enable_carpet_passthrough", true);

			this.bonemealRestoresBark = common_builder.comment("When enabled using bonemeal on a stripped log restores the bark").define("bonemeal_restores_bark", true);

			common_builder.pop();
		}
	}

	@SubscribeEvent
	public static void onReLoad(ModConfig.Reloading event)
	{
		ModConfig config = event.getConfig();

		if (config.getType() == ModConfig.Type.CLIENT)
			sync();
	}

	/**
	 * Does nothing until the network handler is loaded, and only acts on the physical client. The
	 * send is queued on the client's main thread, and any exception from it is caught there. The
	 * blend mode is sent as its ordinal (RGB 0, RYB 1), so reordering the enum changes the value
	 * the server receives.
	 */
	public static void sync()
	{
		if (NetworkHandler.isLoaded())
		{
			DistExecutor.runWhenOn(Dist.CLIENT, () -> () ->
				Minecraft.func_71410_x().execute(() ->
				{
					try { NetworkHandler.sendToServer( PacketPlayerConfig.sync(Values.CONFIGKEY_COLOR_BLEND_MODE, GENERAL.colorBlendMode.get().ordinal()) ); }
					catch(Exception e) { };
				})
			);
		}
	}

	static final ForgeConfigSpec SPEC_CLIENT = BUILDER_CLIENT.build();
	static final ForgeConfigSpec SPEC_COMMON = BUILDER_COMMON.build();
}
