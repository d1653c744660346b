// Stand-in for Minecraft's ModifiableAttributeInstance: an entity's value of an attribute (its base value; no modifiers).
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance
{
	private final double baseValue;

	public ModifiableAttributeInstance(Attribute attribute)
	{
		this.baseValue = attribute.func_111110_b();
	}

	public double func_111126_e()
	{
		return this.baseValue;
	}
}
