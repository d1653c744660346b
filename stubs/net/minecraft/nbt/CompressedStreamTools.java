// Stand-in for Minecraft's CompressedStreamTools: reads and writes a CompoundNBT in the binary NBT format, plain or gzipped to a file.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools
{
	public static void func_74800_a(CompoundNBT compound, DataOutput output) throws IOException
	{
		output.writeByte(10);
		output.writeUTF("");
		compound.func_74734_a(output);
	}

	public static CompoundNBT func_74794_a(DataInput input) throws IOException
	{
		if (input.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
		input.readUTF();
		return (CompoundNBT) read((byte) 10, input);
	}

	public static void func_244264_a(CompoundNBT compound, File file) throws IOException
	{
		try (DataOutputStream output = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file))))
		{
			func_74800_a(compound, output);
		}
	}

	public static CompoundNBT func_244263_a(File file) throws IOException
	{
		try (DataInputStream input = new DataInputStream(new GZIPInputStream(new FileInputStream(file))))
		{
			return func_74794_a(input);
		}
	}

	private static INBT read(byte id, DataInput input) throws IOException
	{
		switch (id)
		{
			case 1: return new NumberNBT(id, input.readByte());
			case 2: return new NumberNBT(id, input.readShort());
			case 3: return new NumberNBT(id, input.readInt());
			case 4: return new NumberNBT(id, input.readLong());
			case 5: return new NumberNBT(id, input.readFloat());
			case 6: return new NumberNBT(id, input.readDouble());
			case 7:
				byte[] bytes = new byte[input.readInt()];
				input.readFully(bytes);
				return new ByteArrayNBT(bytes);
			case 8: return new StringNBT(input.readUTF());
			case 9:
				byte type = input.readByte();
				ListNBT list = new ListNBT();
				for (int count = input.readInt(); count > 0; count--) list.add(read(type, input));
				return list;
			case 10:
				CompoundNBT compound = new CompoundNBT();
				for (byte entryType = input.readByte(); entryType != 0; entryType = input.readByte())
				{
					String key = input.readUTF();
					compound.func_218657_a(key, read(entryType, input));
				}
				return compound;
			// Vanilla also reads int-array (11) and long-array (12) tags, which this throws on,
			// and limits nesting depth to 512, which this does not.
			default: throw new IOException("Unknown NBT tag type " + id);
		}
	}
}
