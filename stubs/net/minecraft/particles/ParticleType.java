// Stand-in for Minecraft's ParticleType: a registrable particle kind, only named and passed around here.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T> extends ForgeRegistryEntry<ParticleType<?>>
{
}
