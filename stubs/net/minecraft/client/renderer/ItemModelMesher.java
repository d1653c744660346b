// Stand-in for Minecraft's ItemModelMesher: item models kept per item, filled by the host or a test.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemModelMesher
{
	public final Map<Item, IBakedModel> models = new HashMap<>();

	/**
	 * Null for unknown items, where Minecraft gives the missing model.
	 */
	public IBakedModel func_178089_a(ItemStack stack)
	{
		return models.get(stack.func_77973_b());
	}
}
