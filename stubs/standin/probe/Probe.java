// Host stand-in for TheOneProbe: takes its "getTheOneProbe" IMC, keeps the registered providers and shows a block's lines as text.
package standin.probe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ITheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.InterModComms;

public class Probe implements ITheOneProbe
{
	public static final Probe INSTANCE = new Probe();

	private final List<IProbeInfoProvider> providers = new ArrayList<>();

	@Override
	public void registerProvider(IProbeInfoProvider provider)
	{
		providers.add(provider);
	}

	public List<IProbeInfoProvider> getProviders()
	{
		return providers;
	}

	// Run by the host at IMC processing when "theoneprobe" is present: each getTheOneProbe message gets this probe.
	@SuppressWarnings("unchecked")
	public void receiveComms()
	{
		InterModComms.getMessages("theoneprobe").forEach(msg -> {
			if ("getTheOneProbe".equals(msg.getMethod()))
				((Function<ITheOneProbe, ?>) msg.getMessageSupplier().get()).apply(this);
		});
	}

	public List<String> probe(ProbeMode mode, PlayerEntity player, World world, BlockPos pos)
	{
		List<StringBuilder> lines = new ArrayList<>();
		for (IProbeInfoProvider provider : providers)
			provider.addProbeInfo(mode, new ProbeInfo(lines, null), player, world, world.func_180495_p(pos), () -> pos);
		List<String> result = new ArrayList<>();
		for (StringBuilder line : lines)
			result.add(line.toString());
		return result;
	}
}
