// Stand-in for TheOneProbe's ProbeMode: how much the probe shows.
package mcjty.theoneprobe.api;

public enum ProbeMode
{
	NORMAL,
	EXTENDED,
	DEBUG
}
