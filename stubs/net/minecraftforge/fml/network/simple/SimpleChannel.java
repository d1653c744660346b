// Stand-in for Forge's SimpleChannel: a loopback; each message is encoded, decoded and handed to its handler.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

import standin.Loader;

public class SimpleChannel
{
	private static class Message<M>
	{
		BiConsumer<M, PacketBuffer> encoder;
		Function<PacketBuffer, M> decoder;
		BiConsumer<M, Supplier<NetworkEvent.Context>> handler;
	}

	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public SimpleChannel(ResourceLocation name)
	{
	}

	/**
	 * The index is ignored; Forge uses it as the message's discriminator on the wire.
	 */
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler)
	{
		Message<M> message = new Message<>();
		message.encoder = encoder;
		message.decoder = decoder;
		message.handler = handler;
		this.messages.put(type, message);
	}

	public <M> void sendToServer(M message)
	{
		UUID id = Loader.clientPlayerId();
		for (ServerPlayerEntity player : Loader.serverPlayers())
			if (player.func_110124_au().equals(id))
				deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player), player);
	}

	public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction)
	{
		for (ServerPlayerEntity player : Loader.serverPlayers())
			if (player.field_71135_a.field_147371_a == manager)
				deliver(message, player.func_110124_au().equals(Loader.clientPlayerId()) ? new NetworkEvent.Context(direction, null) : null, player);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkEvent.Context context, ServerPlayerEntity player)
	{
		Message<M> registered = (Message<M>) this.messages.get(message.getClass());
		if (registered == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass());
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		registered.encoder.accept(message, buffer);
		M decoded = registered.decoder.apply(buffer);
		Loader.SENT.add(new Loader.Packet(decoded, player));
		// With no context the handler is skipped, so messages to other players are only recorded;
		// in Forge their clients handle them.
		if (context != null)
			registered.handler.accept(decoded, () -> context);
	}
}
