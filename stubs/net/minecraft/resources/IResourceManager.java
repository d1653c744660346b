// Stand-in for Minecraft's IResourceManager: finds every pack's copy of a resource.
package net.minecraft.resources;

import java.io.IOException;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager
{
	List<IResource> func_199004_b(ResourceLocation location) throws IOException;
}
