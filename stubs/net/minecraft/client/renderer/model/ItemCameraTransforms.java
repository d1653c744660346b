// Stand-in for Minecraft's ItemCameraTransforms: only the default transforms a built block model is given.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms
{
	public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms();
}
