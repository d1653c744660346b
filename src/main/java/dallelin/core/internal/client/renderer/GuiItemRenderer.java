/*
 * Renders item entities like the stock item renderer, except that returning false from shouldBob
 * keeps them from bobbing.
 */
package dallelin.core.internal.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class GuiItemRenderer extends ItemRenderer
{
	public GuiItemRenderer(EntityRendererManager renderManagerIn, net.minecraft.client.renderer.ItemRenderer renderItemIn)
	{
		super(renderManagerIn, renderItemIn);
	}

	@Override
	public boolean shouldBob()
	{
		return false;
	}
}
