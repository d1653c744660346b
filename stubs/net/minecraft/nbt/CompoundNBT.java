// Stand-in for Minecraft's CompoundNBT: named tags of each type, with the typed getters/putters this mod uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT
{
	/**
	 * Vanilla keeps a hash map, so its write order is not insertion order as here.
	 */
	private final Map<String, INBT> tags = new LinkedHashMap<>();

	public Set<String> func_150296_c()
	{
		return this.tags.keySet();
	}

	public boolean func_74764_b(String key)
	{
		return this.tags.containsKey(key);
	}

	public INBT func_218657_a(String key, INBT tag)
	{
		return this.tags.put(key, tag);
	}

	public void func_74774_a(String key, byte value)
	{
		this.tags.put(key, new NumberNBT((byte) 1, value));
	}

	public void func_74768_a(String key, int value)
	{
		this.tags.put(key, new NumberNBT((byte) 3, value));
	}

	public void func_74778_a(String key, String value)
	{
		this.tags.put(key, new StringNBT(value));
	}

	public void func_74773_a(String key, byte[] value)
	{
		this.tags.put(key, new ByteArrayNBT(value));
	}

	public byte func_74771_c(String key)
	{
		INBT tag = this.tags.get(key);
		return tag instanceof NumberNBT ? ((NumberNBT) tag).func_209908_j_().byteValue() : 0;
	}

	public int func_74762_e(String key)
	{
		INBT tag = this.tags.get(key);
		return tag instanceof NumberNBT ? ((NumberNBT) tag).func_209908_j_().intValue() : 0;
	}

	public String func_74779_i(String key)
	{
		INBT tag = this.tags.get(key);
		return tag instanceof StringNBT ? ((StringNBT) tag).func_150285_a_() : "";
	}

	public byte[] func_74770_j(String key)
	{
		INBT tag = this.tags.get(key);
		return tag instanceof ByteArrayNBT ? ((ByteArrayNBT) tag).func_150292_c() : new byte[0];
	}

	public CompoundNBT func_74775_l(String key)
	{
		INBT tag = this.tags.get(key);
		return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
	}

	public ListNBT func_150295_c(String key, int type)
	{
		INBT tag = this.tags.get(key);
		if (tag instanceof ListNBT && (((ListNBT) tag).isEmpty() || ((ListNBT) tag).elementType == type)) return (ListNBT) tag;
		return new ListNBT();
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException
	{
		for (Map.Entry<String, INBT> entry : this.tags.entrySet())
		{
			output.writeByte(entry.getValue().func_74732_a());
			output.writeUTF(entry.getKey());
			entry.getValue().func_74734_a(output);
		}
		output.writeByte(0);
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	@Override
	public CompoundNBT func_74737_b()
	{
		CompoundNBT copy = new CompoundNBT();
		this.tags.forEach((key, tag) -> copy.tags.put(key, tag.func_74737_b()));
		return copy;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof CompoundNBT && ((CompoundNBT) other).tags.equals(this.tags);
	}

	@Override
	public int hashCode()
	{
		return this.tags.hashCode();
	}

	@Override
	public String toString()
	{
		// Vanilla prints SNBT with key:value pairs; this prints Java's map text with equals signs.
		return this.tags.toString();
	}
}
