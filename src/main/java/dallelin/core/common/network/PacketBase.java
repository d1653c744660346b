/*
 * Base for the mod's packets: subclasses handle a packet on the client or the server side, and
 * they share string helpers that can round-trip a missing string.
 */
package dallelin.core.common.network;

import com.google.common.base.Strings;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public abstract class PacketBase
{
	@OnlyIn(Dist.CLIENT)
	public abstract void handleClientSide(PlayerEntity player);

	public abstract void handleServerSide(PlayerEntity player);

	protected static void writeString(PacketBuffer buffer, String string)
	{
		// Null and empty strings are both sent as a marker, and strings are limited to 32767
		// characters.
		if (Strings.isNullOrEmpty(string))
			string = "!null!";

		buffer.func_211400_a(string, 32767);
	}

	protected static String readString(PacketBuffer buffer)
	{
		String string = buffer.func_150789_c(32767);
		// The marker reads back as an empty string, so a null that was written arrives as "", and
		// so does the literal marker text.
		return string.equals("!null!") ? "" : string;
	}
}
