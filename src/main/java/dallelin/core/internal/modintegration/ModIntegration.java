package dallelin.core.internal.modintegration;

import java.lang.reflect.Method;

import net.minecraftforge.fml.ModList;

import dallelin.core.DalleLinCore;

public class ModIntegration
{
	public static final ModIntegration INSTANCE = new ModIntegration();

	private static final String BASE = "dallelin.core.internal.modintegration.";
	private static final ClassLoader LOADER = DalleLinCore.class.getClassLoader();

	/**
	 * APIs are loaded before any comms are sent.
	 */
	public void init()
	{
		this.loadAPIs();
		this.sendComms();
	}

	private void loadAPIs()
	{
		this.loadAPI("ftbteams.FTBTeams_Active");
	}

	/**
	 * Integration classes are loaded by name through reflection, so an absent optional mod cannot
	 * break loading here. Any failure is swallowed and that integration is skipped.
	 */
	private void loadAPI(String name)
	{
		try
		{
			Class<?> clazz = LOADER.loadClass(BASE + name);
			Method method = clazz.getMethod("init");
			method.invoke(null);
		}
		catch (Throwable e)
		{
			// Its either:
			//    Class not found, which is not a problem.
			//    Reflection exceptions caused by changes in the API.  Can we really do anything?
		}
	}

	private void sendComms()
	{
		// The One Probe class is touched only while that mod is loaded, because it refers to that
		// mod's API.
		if (ModList.get().isLoaded("theoneprobe")) this.sendIsolatedComms("theoneprobe.TheOneProbe_Active");
	}

	private void sendIsolatedComms(String name)
	{
		try
		{
			Class<?> clazz = LOADER.loadClass(BASE + name);
			Method method = clazz.getMethod("sendComms");
			method.invoke(null);
		}
		catch (Throwable e)
		{
			// Its either:
			//    Class not found, which is not a problem.
			//    Reflection exceptions caused by changes in the API.  Can we really do anything?
		}
	}
}
