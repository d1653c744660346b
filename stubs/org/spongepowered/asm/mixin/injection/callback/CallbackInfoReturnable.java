// Stand-in for Mixin's CallbackInfoReturnable: an injected callback's return value and cancel state.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R>
{
	private final String name;
	private final boolean cancellable;
	private boolean cancelled;
	private R returnValue;

	public CallbackInfoReturnable(String name, boolean cancellable)
	{
		this.name = name;
		this.cancellable = cancellable;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void cancel()
	{
		// Throws IllegalStateException here; Mixin throws CancellationException.
		if (!cancellable)
			throw new IllegalStateException(name + " is not cancellable");
		cancelled = true;
	}

	public R getReturnValue()
	{
		return returnValue;
	}

	public void setReturnValue(R returnValue)
	{
		cancel();
		this.returnValue = returnValue;
	}
}
