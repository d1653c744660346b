// Stand-in for Minecraft's JSONUtils: typed member reads of a JsonObject, as this mod calls them.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JSONUtils
{
	public static String func_151219_a(JsonObject json, String member, String fallback)
	{
		JsonElement element = json.get(member);
		if (element == null) return fallback;
		if (!element.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + member + " to be a string, was " + element);
		return element.getAsString();
	}

	public static JsonObject func_152754_s(JsonObject json, String member)
	{
		JsonElement element = json.get(member);
		// A member of another type also gets the "Missing" message here; Minecraft reports it as
		// "Expected ... to be a JsonObject".
		if (element == null || !element.isJsonObject()) throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonObject");
		return element.getAsJsonObject();
	}

	public static JsonArray func_151214_t(JsonObject json, String member)
	{
		JsonElement element = json.get(member);
		if (element == null || !element.isJsonArray()) throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonArray");
		return element.getAsJsonArray();
	}
}
