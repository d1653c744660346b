/*
 * Packet that carries one player configuration value, keyed by a ResourceLocation, to the server.
 * There, handleServerSide stores the value in PlayerConfigs. Each factory picks a type tag from 0
 * to 12 that matches the value's Java type. writeData writes the identifier, the tag and then the
 * payload, and readData must read them back in that same order. Tag 0 hands encoding to an
 * IConfigWrapper registered for the identifier.
 */
package dallelin.core.common.network;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

import dallelin.core.DalleLinCore;
import dallelin.core.common.IConfigWrapper;
import dallelin.core.common.PlayerConfigs;

public class PacketPlayerConfig extends PacketBase
{
	private final ResourceLocation identifier;
	private final Object object;
	/**
	 * The type tag decides how the object is encoded. The object's runtime type must match the
	 * tag, or the cast in writeData fails.
	 */
	private final byte type;

	private PacketPlayerConfig(ResourceLocation identifier, Object object, int type)
	{
		this.identifier = identifier;
		this.object = object;
		// The int tag is narrowed to a byte, which holds all tags from 0 to 12.
		this.type = (byte) type;
	}

	/**
	 * For values with no built-in tag. Both sides need an IConfigWrapper registered under the same
	 * identifier.
	 */
	public static PacketPlayerConfig syncCustom(ResourceLocation identifier, Object obj)
	{
		return new PacketPlayerConfig(identifier, obj, 0);
	}

	/**
	 * Primitives are autoboxed here, so the casts in writeData see Boolean, Byte and so on.
	 * Overload choice follows the static type: sync(id, 5) picks the int overload and tag 4, while
	 * sync(id, (short) 5) picks tag 3.
	 */
	public static PacketPlayerConfig sync(ResourceLocation identifier, boolean obj)
	{
		return new PacketPlayerConfig(identifier, obj, 1);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, byte obj)
	{
		return new PacketPlayerConfig(identifier, obj, 2);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, short obj)
	{
		return new PacketPlayerConfig(identifier, obj, 3);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, int obj)
	{
		return new PacketPlayerConfig(identifier, obj, 4);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, long obj)
	{
		return new PacketPlayerConfig(identifier, obj, 5);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, double obj)
	{
		return new PacketPlayerConfig(identifier, obj, 6);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, float obj)
	{
		return new PacketPlayerConfig(identifier, obj, 7);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, String obj)
	{
		return new PacketPlayerConfig(identifier, obj, 8);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, ResourceLocation obj)
	{
		return new PacketPlayerConfig(identifier, obj, 9);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, ItemStack obj)
	{
		return new PacketPlayerConfig(identifier, obj, 10);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, UUID obj)
	{
		return new PacketPlayerConfig(identifier, obj, 11);
	}

	public static PacketPlayerConfig sync(ResourceLocation identifier, CompoundNBT obj)
	{
		return new PacketPlayerConfig(identifier, obj, 12);
	}

	public static void writeData(PacketPlayerConfig packet, PacketBuffer buffer)
	{
		// The identifier goes first, because readData needs it to look up the wrapper for tag 0.
		buffer.func_192572_a(packet.identifier);
		buffer.writeByte(packet.type);

		switch (packet.type)
		{
			case 0:
				// When no wrapper is registered, only an error is logged and no payload is
				// written. A reader with no wrapper then also reads nothing, leaving the object
				// null.
				IConfigWrapper wrapper = PlayerConfigs.getConfigWrapper(packet.identifier);
				if (wrapper != null)
					wrapper.toBytes(packet.identifier, packet.object, buffer);
				else
					DalleLinCore.LOGGER.error("Error syncing config; Client missing IConfigWrapper registration for: " + packet.identifier);
				break;
			case 1:
				buffer.writeBoolean((Boolean) packet.object);
				break;
			case 2:
				buffer.writeByte((Byte) packet.object);
				break;
			case 3:
				buffer.writeShort((Short) packet.object);
				break;
			case 4:
				// Tag 4 is written with func_150787_b and read back with func_150792_a, and tag 5
				// uses the func_179254_b and func_179260_f pair. The two sides must keep the same
				// encoder for each tag.
				buffer.func_150787_b((Integer) packet.object);
				break;
			case 5:
				buffer.func_179254_b((Long) packet.object);
				break;
			case 6:
				buffer.writeDouble((Double) packet.object);
				break;
			case 7:
				buffer.writeFloat((Float) packet.object);
				break;
			case 8:
				writeString(buffer, (String) packet.object);
				break;
			case 9:
				buffer.func_192572_a((ResourceLocation) packet.object);
				break;
			case 10:
				buffer.func_150788_a((ItemStack) packet.object);
				break;
			case 11:
				buffer.func_179252_a((UUID) packet.object);
				break;
			case 12:
				buffer.func_150786_a((CompoundNBT) packet.object);
		}
	}

	public static PacketPlayerConfig readData(PacketBuffer buffer)
	{
		ResourceLocation identifier = buffer.func_192575_l();
		byte type = buffer.readByte();
		Object object = null;

		// An unknown tag leaves the object null but keeps the tag as read.
		switch (type)
		{
			case 0:
				// The wrapper decodes exactly the bytes its toBytes wrote. If the two differ, the
				// rest of the buffer is misread.
				IConfigWrapper wrapper = PlayerConfigs.getConfigWrapper(identifier);
				if (wrapper != null)
					object = wrapper.fromBytes(identifier, buffer);
				else
					DalleLinCore.LOGGER.error("Error syncing config; Server missing IConfigWrapper registration for: " + identifier);
				break;
			case 1:
				object = buffer.readBoolean();
				break;
			case 2:
				object = buffer.readByte();
				break;
			case 3:
				object = buffer.readShort();
				break;
			case 4:
				object = buffer.func_150792_a();
				break;
			case 5:
				object = buffer.func_179260_f();
				break;
			case 6:
				object = buffer.readDouble();
				break;
			case 7:
				object = buffer.readFloat();
				break;
			case 8:
				object = readString(buffer);
				break;
			case 9:
				object = buffer.func_192575_l();
				break;
			case 10:
				object = buffer.func_150791_c();
				break;
			case 11:
				object = buffer.func_179253_g();
				break;
			case 12:
				object = buffer.func_150793_b();
		}

		// The packet is rebuilt with the tag it was read with, so the value's type matches the
		// factory used when it was sent.
		return new PacketPlayerConfig(identifier, object, type);
	}

	/**
	 * Nothing happens for this packet on the client.
	 */
	@Override
	public void handleClientSide(PlayerEntity player)
	{
	}

	@Override
	public void handleServerSide(PlayerEntity player)
	{
		// Stores the value for the sending player under the identifier. The value may be null when
		// the tag was unknown or a wrapper was missing.
		PlayerConfigs.setConfigs(player, identifier, object);
	}
}
