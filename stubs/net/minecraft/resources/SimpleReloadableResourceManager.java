// Stand-in for Minecraft's SimpleReloadableResourceManager: resources are the classpath's assets/<namespace>/<path> files, one per jar or folder.
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager
{
	private final List<IResourceManagerReloadListener> listeners = new ArrayList<>();

	@Override
	public void func_219534_a(IResourceManagerReloadListener listener)
	{
		// Listeners are only stored; vanilla also calls each on reload.
		this.listeners.add(listener);
	}

	@Override
	public List<IResource> func_199004_b(ResourceLocation location) throws IOException
	{
		List<IResource> resources = new ArrayList<>();
		for (URL url : Collections.list(getClass().getClassLoader().getResources("assets/" + location.func_110624_b() + "/" + location.func_110623_a())))
		{
			resources.add(new IResource()
			{
				@Override
				public InputStream func_199027_b()
				{
					try
					{
						return url.openStream();
					}
					catch (IOException e)
					{
						throw new UncheckedIOException(e);
					}
				}

				@Override
				public String func_199026_d()
				{
					return url.toString();
				}
			});
		}
		// Vanilla throws FileNotFoundException, a subclass of this.
		if (resources.isEmpty()) throw new IOException("Resource not found: " + location);
		return resources;
	}
}
