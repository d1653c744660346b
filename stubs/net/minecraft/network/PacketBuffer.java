// Stand-in for Minecraft's PacketBuffer: the typed reads/writes this mod uses, over a netty ByteBuf it wraps.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketBuffer
{
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf buf)
	{
		this.buf = buf;
	}

	public PacketBuffer writeBoolean(boolean value)
	{
		this.buf.writeBoolean(value);
		return this;
	}

	public boolean readBoolean()
	{
		return this.buf.readBoolean();
	}

	public PacketBuffer writeByte(int value)
	{
		this.buf.writeByte(value);
		return this;
	}

	public byte readByte()
	{
		return this.buf.readByte();
	}

	public PacketBuffer writeShort(int value)
	{
		this.buf.writeShort(value);
		return this;
	}

	public short readShort()
	{
		return this.buf.readShort();
	}

	public PacketBuffer writeFloat(float value)
	{
		this.buf.writeFloat(value);
		return this;
	}

	public float readFloat()
	{
		return this.buf.readFloat();
	}

	public PacketBuffer writeDouble(double value)
	{
		this.buf.writeDouble(value);
		return this;
	}

	public double readDouble()
	{
		return this.buf.readDouble();
	}

	public PacketBuffer func_179254_b(long value)
	{
		while ((value & -128L) != 0L)
		{
			this.buf.writeByte((int) (value & 127L) | 128);
			value >>>= 7;
		}
		this.buf.writeByte((int) value);
		return this;
	}

	public long func_179260_f()
	{
		long value = 0L;
		int shift = 0;
		byte part;
		do
		{
			if (shift >= 70) throw new RuntimeException("VarLong too big");
			part = this.buf.readByte();
			value |= (long) (part & 127) << shift;
			shift += 7;
		}
		while ((part & 128) != 0);
		return value;
	}

	public PacketBuffer func_150787_b(int value)
	{
		return func_179254_b(value & 0xFFFFFFFFL);
	}

	public int func_150792_a()
	{
		// Vanilla stops after five bytes; this reads up to ten as a VarLong and then checks the
		// value fits 32 bits.
		long value = func_179260_f();
		if (value > 0xFFFFFFFFL) throw new RuntimeException("VarInt too big");
		return (int) value;
	}

	public PacketBuffer func_179250_a(byte[] array)
	{
		func_150787_b(array.length);
		this.buf.writeBytes(array);
		return this;
	}

	public byte[] func_179251_a()
	{
		byte[] array = new byte[func_150792_a()];
		this.buf.readBytes(array);
		return array;
	}

	public PacketBuffer func_211400_a(String string, int maxLength)
	{
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > maxLength) throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength + ")");
		return func_179250_a(bytes);
	}

	public PacketBuffer func_180714_a(String string)
	{
		return func_211400_a(string, 32767);
	}

	public String func_150789_c(int maxLength)
	{
		int length = func_150792_a();
		// Vanilla throws netty's DecoderException for these checks.
		if (length > maxLength * 4) throw new RuntimeException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
		byte[] bytes = new byte[length];
		this.buf.readBytes(bytes);
		String string = new String(bytes, StandardCharsets.UTF_8);
		if (string.length() > maxLength) throw new RuntimeException("The received string length is longer than maximum allowed (" + string.length() + " > " + maxLength + ")");
		return string;
	}

	public String func_218666_n()
	{
		return func_150789_c(32767);
	}

	public PacketBuffer func_192572_a(ResourceLocation location)
	{
		return func_180714_a(location.toString());
	}

	public ResourceLocation func_192575_l()
	{
		return new ResourceLocation(func_218666_n());
	}

	public PacketBuffer func_179252_a(UUID uuid)
	{
		this.buf.writeLong(uuid.getMostSignificantBits());
		this.buf.writeLong(uuid.getLeastSignificantBits());
		return this;
	}

	public UUID func_179253_g()
	{
		return new UUID(this.buf.readLong(), this.buf.readLong());
	}

	public PacketBuffer func_179255_a(BlockPos pos)
	{
		// Vanilla packs the position into one long; this stub writes three ints.
		this.buf.writeInt(pos.func_177958_n());
		this.buf.writeInt(pos.func_177956_o());
		this.buf.writeInt(pos.func_177952_p());
		return this;
	}

	public BlockPos func_179259_c()
	{
		return new BlockPos(this.buf.readInt(), this.buf.readInt(), this.buf.readInt());
	}

	public PacketBuffer func_150786_a(CompoundNBT nbt)
	{
		if (nbt == null)
		{
			this.buf.writeByte(0);
			return this;
		}
		try
		{
			CompressedStreamTools.func_74800_a(nbt, new ByteBufOutputStream(this.buf));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		return this;
	}

	public CompoundNBT func_150793_b()
	{
		int start = this.buf.readerIndex();
		if (this.buf.readByte() == 0) return null;
		this.buf.readerIndex(start);
		try
		{
			// Vanilla reads this through a 2097152-byte size tracker; no size limit applies here.
			return CompressedStreamTools.func_74794_a(new ByteBufInputStream(this.buf));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	// An item goes by its registry name, then count and tag.
	public PacketBuffer func_150788_a(ItemStack stack)
	{
		if (stack.func_190926_b())
		{
			writeBoolean(false);
			return this;
		}
		writeBoolean(true);
		// Vanilla sends the item's numeric registry id as a VarInt, not its name.
		func_192572_a(ForgeRegistries.ITEMS.getKey(stack.func_77973_b()));
		writeByte(stack.func_190916_E());
		// Forge sends the share tag only for damageable or tag-syncing items; this always sends
		// the stored tag.
		return func_150786_a(stack.func_77978_p());
	}

	public ItemStack func_150791_c()
	{
		if (!readBoolean()) return ItemStack.field_190927_a;
		Item item = ForgeRegistries.ITEMS.getValue(func_192575_l());
		ItemStack stack = new ItemStack(item, readByte());
		stack.func_77982_d(func_150793_b());
		return stack;
	}
}
