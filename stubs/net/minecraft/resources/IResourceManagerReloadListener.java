// Stand-in for Minecraft's IResourceManagerReloadListener: told when resources reload.
package net.minecraft.resources;

public interface IResourceManagerReloadListener
{
	void func_195410_a(IResourceManager resourceManager);
}
