/*
 * Spawns a burst of particles on clients. A packet that reaches the server is relayed unchanged
 * through sendToPoint, with range 1024 around sourcePos in the sender's dimension. On the client
 * each packet spawns particleCount particles at the given coordinates with random velocities. The
 * particle type travels as its registry name, and a name that can't be resolved yields the shared
 * INVALID packet.
 */
package dallelin.core.internal.network;

import com.google.common.base.Strings;

import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.common.network.PacketBase;

public class PacketParticle extends PacketBase
{
	/**
	 * Shared placeholder with a null type and a zero count, so handleClientSide spawns nothing for
	 * it.
	 */
	private static PacketParticle INVALID = new PacketParticle(null, null, 0, 0, 0, 0, 0);
	private static Random random = new Random();

	private ParticleType particleType;
	private BlockPos sourcePos;
	private double xCoord;
	private double yCoord;
	private double zCoord;
	private double particleSpeed;
	private int particleCount;

	public PacketParticle(ParticleType particleType, BlockPos sourcePos, double xCoord, double yCoord, double zCoord, double particleSpeed, int particleCount)
	{
		this.particleType = particleType;
		this.sourcePos = sourcePos;
		this.xCoord = xCoord;
		this.yCoord = yCoord;
		this.zCoord = zCoord;
		this.particleSpeed = particleSpeed;
		this.particleCount = particleCount;
	}

	public static void writeData(PacketParticle packet, PacketBuffer buffer)
	{
		ResourceLocation particle = ForgeRegistries.PARTICLE_TYPES.getKey(packet.particleType);

		// When no key is found, only the marker string is written, and readData returns as soon as
		// it reads that marker.
		if (particle == null)
		{
			writeString(buffer, "invalid");
			return;
		}

		writeString(buffer, particle.toString());
		buffer.func_179255_a(packet.sourcePos);
		buffer.writeDouble(packet.xCoord);
		buffer.writeDouble(packet.yCoord);
		buffer.writeDouble(packet.zCoord);
		buffer.writeDouble(packet.particleSpeed);
		buffer.func_150787_b(packet.particleCount);
	}

	public static PacketParticle readData(PacketBuffer buffer)
	{
		String particle = readString(buffer);

		if (Strings.isNullOrEmpty(particle) || particle.equals("invalid")) return INVALID;

		ParticleType particleType = ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation(particle));

		// When the name resolves to no type, the remaining fields are left unread and INVALID is
		// returned.
		return particleType == null ? INVALID : new PacketParticle(particleType, buffer.func_179259_c(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.readDouble(), buffer.func_150792_a());
	}

	@Override
	public void handleClientSide(PlayerEntity player)
	{
		// Each axis gets its own Gaussian velocity scaled by particleSpeed, so a speed of 0 gives
		// motionless particles. A type that isn't IParticleData spawns nothing, because the loop
		// condition fails at once.
		for (int count = 0; this.particleType instanceof IParticleData && count < this.particleCount; count++)
			player.func_130014_f_().func_195594_a((IParticleData) this.particleType, this.xCoord, this.yCoord, this.zCoord, random.nextGaussian() * this.particleSpeed, random.nextGaussian() * this.particleSpeed, random.nextGaussian() * this.particleSpeed);
	}

	@Override
	public void handleServerSide(PlayerEntity player)
	{
		NetworkHandler.sendToPoint(this, player.func_130014_f_().func_230315_m_(), this.sourcePos, 1024D);
	}
}
