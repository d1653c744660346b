package dallelin.core.common;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

/**
 * Converts objects stored in configs to bytes and back to the object type,
 * so that config values can be synced to the client.
 */
public interface IConfigWrapper
{
	/**
	 * Converts the config value into bytes to be sent to client.
	 * @param key The key of the config value
	 * @param value The config value
	 * @param buffer The {@link PacketBuffer} in which to write the converted value.
	 */
	void toBytes(ResourceLocation key, Object value, PacketBuffer buffer);

	/**
	 * Converts the data received into the proper config value type.
	 * @param key The key of the config value
	 * @param buffer The {@link PacketBuffer} being read to convert to the proper config value.
	 * @return The config value
	 */
	Object fromBytes(ResourceLocation key, PacketBuffer buffer);
}
