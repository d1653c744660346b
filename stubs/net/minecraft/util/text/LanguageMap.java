// Stand-in for Minecraft's LanguageMap: en_us translations from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.util.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LanguageMap
{
	private static LanguageMap instance;

	private final Map<String, String> translations = new HashMap<>();

	public static synchronized LanguageMap func_74808_a()
	{
		if (instance == null) instance = new LanguageMap();
		return instance;
	}

	public String func_230503_a_(String key)
	{
		return this.translations.getOrDefault(key, key);
	}

	// Class path roots: the java.class.path entries plus any folder or jar that holds an "assets" folder.
	private LanguageMap()
	{
		// Reads every namespace's en_us.json on the class path, where Minecraft's default map
		// reads only the minecraft one and the client replaces it with the chosen language.
		Set<File> roots = new LinkedHashSet<>();
		for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator))
			if (!entry.isEmpty()) roots.add(new File(entry).getAbsoluteFile());
		try
		{
			Enumeration<URL> urls = LanguageMap.class.getClassLoader().getResources("assets");
			while (urls.hasMoreElements())
			{
				String url = urls.nextElement().toString();
				if (url.startsWith("file:")) roots.add(new File(new URL(url).toURI()).getParentFile());
				else if (url.startsWith("jar:file:")) roots.add(new File(new URL(url.substring(4, url.indexOf("!/"))).toURI()));
			}
		}
		catch (Exception e)
		{
		}
		for (File root : roots)
		{
			try
			{
				if (root.isDirectory())
				{
					File[] namespaces = new File(root, "assets").listFiles();
					if (namespaces != null) for (File namespace : namespaces)
					{
						File lang = new File(namespace, "lang/en_us.json");
						if (lang.isFile()) try (InputStream input = lang.toURI().toURL().openStream()) { load(input); }
					}
				}
				else if (root.isFile()) try (ZipFile zip = new ZipFile(root))
				{
					Enumeration<? extends ZipEntry> entries = zip.entries();
					while (entries.hasMoreElements())
					{
						ZipEntry entry = entries.nextElement();
						if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) try (InputStream input = zip.getInputStream(entry)) { load(input); }
					}
				}
			}
			catch (Exception e)
			{
			}
		}
	}

	private void load(InputStream input)
	{
		JsonObject json = new JsonParser().parse(new InputStreamReader(input, StandardCharsets.UTF_8)).getAsJsonObject();
		// Values are kept as written, while Minecraft rewrites %d and %f codes to %s while
		// loading.
		for (Map.Entry<String, JsonElement> entry : json.entrySet()) this.translations.put(entry.getKey(), entry.getValue().getAsString());
	}
}
