// Stand-in for Forge's InterModComms: messages between mods, queued per receiving mod id.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms
{
	private static final Map<String, List<IMCMessage>> QUEUES = new HashMap<>();

	public static class IMCMessage
	{
		private final String senderModId;
		private final String method;
		private final Supplier<?> thing;

		IMCMessage(String senderModId, String method, Supplier<?> thing)
		{
			this.senderModId = senderModId;
			this.method = method;
			this.thing = thing;
		}

		public String getMethod()
		{
			return this.method;
		}

		@SuppressWarnings("unchecked")
		public <T> Supplier<T> getMessageSupplier()
		{
			return (Supplier<T>) this.thing;
		}
	}

	public static boolean sendTo(String modId, String method, Supplier<?> thing)
	{
		QUEUES.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(ModLoadingContext.get().getActiveNamespace(), method, thing));
		// Queues even for a mod that is not loaded and always returns true; Forge returns false
		// then.
		return true;
	}

	public static Stream<IMCMessage> getMessages(String modId)
	{
		List<IMCMessage> list = QUEUES.remove(modId);
		return list == null ? Stream.empty() : list.stream();
	}
}
