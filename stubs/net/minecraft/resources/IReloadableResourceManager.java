// Stand-in for Minecraft's IReloadableResourceManager: a resource manager that takes reload listeners.
package net.minecraft.resources;

public interface IReloadableResourceManager extends IResourceManager
{
	void func_219534_a(IResourceManagerReloadListener listener);
}
