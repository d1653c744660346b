// Stand-in for Minecraft's Attribute: a named entity attribute with its default value.
package net.minecraft.entity.ai.attributes;

public class Attribute
{
	private final double defaultValue;

	/**
	 * The name is not kept, unlike Minecraft's attribute.
	 */
	public Attribute(String name, double defaultValue)
	{
		this.defaultValue = defaultValue;
	}

	public double func_111110_b()
	{
		return this.defaultValue;
	}
}
