// Stand-in for Minecraft's item renderer: only holds the item model mesher.
package net.minecraft.client.renderer;

public class ItemRenderer
{
	private final ItemModelMesher mesher = new ItemModelMesher();

	public ItemModelMesher func_175037_a()
	{
		return mesher;
	}
}
