// Stand-in for Minecraft's dropped-item entity renderer, with Forge's shouldBob; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.item.ItemEntity;

public class ItemRenderer extends EntityRenderer<ItemEntity>
{
	public ItemRenderer(EntityRendererManager renderManager, net.minecraft.client.renderer.ItemRenderer itemRenderer)
	{
		super(renderManager);
	}

	public boolean shouldBob()
	{
		return true;
	}
}
