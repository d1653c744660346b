// Stand-in for Forge's NetworkEvent: the Context a packet handler gets; queued work runs at once.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent
{
	public static class Context
	{
		private final NetworkDirection direction;
		private final ServerPlayerEntity sender;
		private boolean packetHandled;

		public Context(NetworkDirection direction, ServerPlayerEntity sender)
		{
			this.direction = direction;
			this.sender = sender;
		}

		public NetworkDirection getDirection()
		{
			return this.direction;
		}

		public ServerPlayerEntity getSender()
		{
			return this.sender;
		}

		/**
		 * Unlike Forge, returns no CompletableFuture.
		 */
		public void enqueueWork(Runnable work)
		{
			work.run();
		}

		public void setPacketHandled(boolean packetHandled)
		{
			this.packetHandled = packetHandled;
		}
	}
}
