// Stand-in for Forge's InputEvent: the mouse scroll event the tool mode handler listens to.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event
{
	public static class MouseScrollEvent extends InputEvent
	{
		private final double scrollDelta;

		public MouseScrollEvent(double scrollDelta)
		{
			this.scrollDelta = scrollDelta;
		}

		public double getScrollDelta()
		{
			return this.scrollDelta;
		}

		@Override
		public boolean isCancelable()
		{
			return true;
		}
	}
}
