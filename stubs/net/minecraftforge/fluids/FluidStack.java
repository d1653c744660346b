// Stand-in for Forge's FluidStack: only compared by this mod, which makes none; a stack holds no fluid here, so it matches only itself.
package net.minecraftforge.fluids;

public class FluidStack
{
	public boolean isFluidEqual(FluidStack other)
	{
		return this == other;
	}
}
