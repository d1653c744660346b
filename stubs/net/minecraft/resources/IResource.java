// Stand-in for Minecraft's IResource: one pack's copy of a resource file.
package net.minecraft.resources;

import java.io.InputStream;

public interface IResource
{
	InputStream func_199027_b();

	String func_199026_d();
}
