// Stand-in for Minecraft's SoundEvents: the sound constants this mod uses.
package net.minecraft.util;

public class SoundEvents
{
	public static final SoundEvent field_187638_cR = new SoundEvent(new ResourceLocation("entity.item.pickup"));
}
