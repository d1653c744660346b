package dallelin.core.internal;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.SpecialRecipeSerializer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import dallelin.core.DalleLinCore;
import dallelin.core.client.gui.EntityGuiItem;

/**
 * Common proxy: the dedicated server's, and the base of ProxyClient. The proxy joins the mod bus
 * when it is created, so its registry listeners run before setup and the entity type exists when
 * ProxyClient registers its renderer.
 */
public class ProxyCommon
{
	public ProxyCommon()
	{
		// Joining the mod bus here is what lets the @SubscribeEvent registry methods below receive
		// their events.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerRecipeSerializers(RegistryEvent.Register<IRecipeSerializer<?>> event)
	{
		event.getRegistry().register(new SpecialRecipeSerializer<>(RecipeRGB16::new).setRegistryName(new ResourceLocation(DalleLinCore.MOD_ID, "rgb16_colorize")));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event)
	{
		// The id given to the builder matches the registry name set on the next line; both must
		// change together.
		Values.entityGuiItem = EntityType.Builder.<EntityGuiItem>func_220322_a(EntityGuiItem::new, EntityClassification.MISC).func_206830_a(DalleLinCore.MOD_ID + ":gui_item");
		Values.entityGuiItem.setRegistryName(new ResourceLocation(DalleLinCore.MOD_ID, "gui_item"));
		event.getRegistry().register(Values.entityGuiItem);
	}

	public void preInit()
	{

	}

	public void init()
	{
		// Game events go to the Forge bus, not the mod bus.
		MinecraftForge.EVENT_BUS.register(new EventHandler());
	}

	public void postInit()
	{

	}

	public void fmlInterModComms(InterModComms.IMCMessage msg)
	{

	}

	/**
	 * There is no client player on a dedicated server, so nobody is a client op.
	 */
	public boolean isClientOp(PlayerEntity player)
	{
		return false;
	}

	public PlayerEntity getClientPlayer()
	{
		// Always null on this side; callers must handle having no client player.
		return null;
	}
}
