// Stand-in for Minecraft's ResourceLocation: a checked namespace:path name, "minecraft" by default.
package net.minecraft.util;

public class ResourceLocation
{
	private final String namespace;
	private final String path;

	public ResourceLocation(String location)
	{
		this(location.indexOf(':') >= 0 ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
	}

	public ResourceLocation(String namespace, String path)
	{
		this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
		this.path = path;
		// A bad namespace also gets the path message here; Minecraft reports namespace errors with
		// their own message.
		if (!this.namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]*"))
			throw new ResourceLocationException("Non [a-z0-9/._-] character in path of location: " + this);
	}

	public String func_110624_b()
	{
		return this.namespace;
	}

	public String func_110623_a()
	{
		return this.path;
	}

	@Override
	public String toString()
	{
		return this.namespace + ":" + this.path;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ResourceLocation && other.toString().equals(this.toString());
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}
}
