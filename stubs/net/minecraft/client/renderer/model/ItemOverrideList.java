// Stand-in for Minecraft's ItemOverrideList: with no overrides an item keeps its model.
package net.minecraft.client.renderer.model;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class ItemOverrideList
{
	public IBakedModel func_239290_a_(IBakedModel model, ItemStack stack, ClientWorld world, LivingEntity entity)
	{
		return model;
	}
}
