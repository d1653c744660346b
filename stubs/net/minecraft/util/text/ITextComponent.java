// Stand-in for Minecraft's ITextComponent: own text, style and siblings; getString() renders them; JSON (de)serializer.
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;

public interface ITextComponent
{
	Style func_150256_b();

	String func_150261_e();

	List<ITextComponent> func_150253_a();

	default String getString()
	{
		StringBuilder builder = new StringBuilder(func_150261_e());
		for (ITextComponent sibling : func_150253_a()) builder.append(sibling.getString());
		return builder.toString();
	}

	// JSON form: {"text": ...} or {"translate": key, "with": [...]}, siblings under "extra".
	public static class Serializer
	{
		public static String func_150696_a(ITextComponent component)
		{
			return toJson(component).toString();
		}

		public static IFormattableTextComponent func_240643_a_(String json)
		{
			return fromJson(new JsonParser().parse(json));
		}

		private static JsonElement toJson(ITextComponent component)
		{
			// Style is neither written nor read here, unlike Minecraft's serializer, which stores
			// colour and format fields.
			JsonObject object = new JsonObject();
			if (component instanceof TranslationTextComponent)
			{
				TranslationTextComponent translation = (TranslationTextComponent) component;
				object.addProperty("translate", translation.key);
				JsonArray with = new JsonArray();
				for (Object arg : translation.args) with.add(arg instanceof ITextComponent ? toJson((ITextComponent) arg) : new JsonPrimitive(String.valueOf(arg)));
				if (with.size() > 0) object.add("with", with);
			}
			else object.addProperty("text", component.func_150261_e());
			if (!component.func_150253_a().isEmpty())
			{
				JsonArray extra = new JsonArray();
				for (ITextComponent sibling : component.func_150253_a()) extra.add(toJson(sibling));
				object.add("extra", extra);
			}
			return object;
		}

		private static IFormattableTextComponent fromJson(JsonElement json)
		{
			if (json.isJsonPrimitive()) return new StringTextComponent(json.getAsString());
			if (json.isJsonArray())
			{
				IFormattableTextComponent first = null;
				for (JsonElement element : json.getAsJsonArray())
				{
					if (first == null) first = fromJson(element);
					else first.func_230529_a_(fromJson(element));
				}
				return first != null ? first : new StringTextComponent("");
			}
			JsonObject object = json.getAsJsonObject();
			IFormattableTextComponent component;
			// An object with neither key gives empty text here, where Minecraft throws a
			// JsonParseException.
			if (object.has("translate"))
			{
				JsonArray with = object.has("with") ? object.getAsJsonArray("with") : new JsonArray();
				Object[] args = new Object[with.size()];
				for (int index = 0; index < args.length; index++)
					args[index] = with.get(index).isJsonPrimitive() ? with.get(index).getAsString() : fromJson(with.get(index));
				component = new TranslationTextComponent(object.get("translate").getAsString(), args);
			}
			else component = new StringTextComponent(object.has("text") ? object.get("text").getAsString() : "");
			if (object.has("extra")) for (JsonElement element : object.getAsJsonArray("extra")) component.func_230529_a_(fromJson(element));
			return component;
		}
	}
}
