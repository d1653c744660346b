// Stand-in host's console: a dedicated server reading lines from stdin; prints what players and the server are told.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;

public class Console
{
	public static void main(String[] args) throws IOException
	{
		File run = new File(System.getProperty("user.dir")).getName().equals("run") ? new File(".") : new File("run");
		run.mkdirs();
		Loader loader = Loader.boot(Dist.DEDICATED_SERVER, run, args);
		System.out.println("[server] Ready. Type '<player> <command>', '/<command>' (console), a line ending in ' ?' for suggestions, or 'stop'.");
		flush(loader);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
		{
			line = line.trim();
			if (line.isEmpty())
				continue;
			boolean console = line.startsWith("/");
			int space = line.indexOf(' ');
			if (!console && space < 0)
			{
				System.out.println("[server] Expected '<player> <command>'");
				continue;
			}
			String who = console ? null : line.substring(0, space);
			String command = console ? line.substring(1) : line.substring(space + 1).trim();
			if (command.equals("?") || command.endsWith(" ?"))
			{
				String partial = command.substring(0, command.length() - 1);
				List<String> found = loader.suggest(who, partial);
				if (found.isEmpty() && partial.endsWith(" "))
					found = loader.suggest(who, partial.trim());
				System.out.println("[" + (console ? "server" : who) + "] Suggestions: " + (found.isEmpty() ? "(none)" : String.join(", ", found)));
			}
			else if (console)
				loader.runConsole(command);
			else
				loader.run(who, command);
			flush(loader);
		}
		loader.stopServer();
		System.out.println("[server] Stopped; saved data is in " + run.getCanonicalPath());
	}

	private static void flush(Loader loader)
	{
		for (ServerPlayerEntity player : Loader.serverPlayers())
		{
			for (ITextComponent message : player.messages)
				System.out.println("[" + player.func_200200_C_().getString() + "] " + message.getString());
			player.messages.clear();
		}
		for (ITextComponent message : loader.server.messages)
			System.out.println("[server] " + message.getString());
		loader.server.messages.clear();
	}
}
