package dallelin.core.internal.modintegration.theoneprobe;

import java.util.function.Function;

import mcjty.theoneprobe.api.ITheOneProbe;

import net.minecraftforge.fml.InterModComms;

/**
 * Loaded by ModIntegration only when TheOneProbe is present. The probe answers the IMC by
 * handing itself to the function, which registers the data provider.
 */
public class TheOneProbe_Active
{
	public static void sendComms()
	{
		// The message carries a supplier of the function; the probe calls it and applies the
		// function to itself.
		InterModComms.sendTo("theoneprobe", "getTheOneProbe", () -> (Function<ITheOneProbe, Void>) probe -> {
			probe.registerProvider(OneProbeDataProvider.INSTANCE);
			return null;
		});
	}
}
