// Stand-in for Minecraft's ResourceLocationException: thrown for a malformed ResourceLocation.
package net.minecraft.util;

public class ResourceLocationException extends RuntimeException
{
	public ResourceLocationException(String message)
	{
		super(message);
	}
}
