// Stand-in for TheOneProbe's ITheOneProbe: the probe handed over IMC, where providers register.
package mcjty.theoneprobe.api;

public interface ITheOneProbe
{
	void registerProvider(IProbeInfoProvider provider);
}
