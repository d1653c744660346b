// Stand-in for Forge's FluidStack: a fluid (an amount is taken but not kept); fluids compare by identity.
package net.minecraftforge.fluids;

public class FluidStack
{
	private final Object fluid;

	public FluidStack(Object fluid, int amount)
	{
		this.fluid = fluid;
	}

	public boolean isFluidEqual(FluidStack other)
	{
		return other != null && this.fluid == other.fluid;
	}
}
