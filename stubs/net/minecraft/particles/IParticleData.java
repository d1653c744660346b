// Stand-in for Minecraft's IParticleData: a particle ready to spawn (vanilla's simple particle types are this).
package net.minecraft.particles;

public interface IParticleData
{
}
