// Stand-in for Minecraft's SoundEvent: a named sound, only passed around here.
package net.minecraft.util;

public class SoundEvent
{
	private final ResourceLocation name;

	public SoundEvent(ResourceLocation name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return this.name.toString();
	}
}
