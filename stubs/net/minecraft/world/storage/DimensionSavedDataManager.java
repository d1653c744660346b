// Stand-in for Minecraft's DimensionSavedDataManager: a world's saved data by name, each in <folder>/<name>.dat (gzipped NBT).
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

public class DimensionSavedDataManager
{
	private final Map<String, WorldSavedData> loaded = new HashMap<>();
	private final File folder;

	public DimensionSavedDataManager(File folder)
	{
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends WorldSavedData> T func_215752_a(Supplier<T> defaultSupplier, String name)
	{
		WorldSavedData data = this.loaded.get(name);
		if (data == null)
		{
			data = defaultSupplier.get();
			File file = new File(this.folder, name + ".dat");
			try
			{
				if (file.isFile()) data.func_76184_a(CompressedStreamTools.func_244263_a(file).func_74775_l("data"));
			}
			catch (IOException e)
			{
				// Throws on a read error, while Minecraft logs it and carries on with fresh data.
				throw new UncheckedIOException("Could not read saved data " + file, e);
			}
			this.loaded.put(name, data);
		}
		return (T) data;
	}

	public void func_215757_a()
	{
		for (WorldSavedData data : this.loaded.values())
		{
			if (!data.func_76188_b()) continue;
			File file = new File(this.folder, data.func_195925_e() + ".dat");
			CompoundNBT root = new CompoundNBT();
			// No DataVersion is written beside data, unlike Minecraft.
			root.func_218657_a("data", data.func_189551_b(new CompoundNBT()));
			try
			{
				this.folder.mkdirs();
				CompressedStreamTools.func_244264_a(root, file);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException("Could not save saved data " + file, e);
			}
			data.func_76186_a(false);
		}
	}
}
