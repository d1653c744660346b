/*
 * Client side of the proxy. preInit registers GuiItemRenderer for Values.entityGuiItem with the
 * client's renderer manager. isClientOp returns the player's field_75098_d ability flag, and
 * getClientPlayer returns the local player field, which may be null. postInit and the message
 * handler do nothing.
 */
package dallelin.core.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.fml.InterModComms;

import dallelin.core.internal.client.renderer.GuiItemRenderer;

public class ProxyClient extends ProxyCommon
{
	@Override
	public void preInit()
	{
		EntityRendererManager manager = Minecraft.func_71410_x().func_175598_ae();
		manager.func_229087_a_(Values.entityGuiItem, new GuiItemRenderer(manager, Minecraft.func_71410_x().func_175599_af()));
	}

	@Override
	public void postInit()
	{

	}

	@SuppressWarnings("unused")
	@Override
	public void fmlInterModComms(InterModComms.IMCMessage msg)
	{

	}

	@Override
	public boolean isClientOp(PlayerEntity player)
	{
		return player.field_71075_bZ.field_75098_d;
	}

	@Override
	public PlayerEntity getClientPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}
}
