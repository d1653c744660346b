// Stand-in for Forge's ForgeMod: the reach distance attribute.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.entity.ai.attributes.Attribute;

public class ForgeMod
{
	private static final Attribute REACH = new Attribute("forge.reachDistance", 5.0D);
	public static final Supplier<Attribute> REACH_DISTANCE = () -> REACH;
}
