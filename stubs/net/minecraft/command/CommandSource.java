// Stand-in for Minecraft's CommandSource: who runs a command (player entity or the server console), its permission level and where replies go.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;

public class CommandSource
{
	private final MinecraftServer server;
	private final Entity entity;
	private final int permissionLevel;

	public CommandSource(MinecraftServer server, Entity entity, int permissionLevel)
	{
		this.server = server;
		this.entity = entity;
		this.permissionLevel = permissionLevel;
	}

	public Entity func_197022_f()
	{
		return this.entity;
	}

	public MinecraftServer func_197028_i()
	{
		return this.server;
	}

	public boolean func_197034_c(int level)
	{
		return this.permissionLevel >= level;
	}

	/**
	 * allowLogging is ignored, so operators are never notified, unlike Minecraft when logging is
	 * on.
	 */
	public void func_197030_a(ITextComponent message, boolean allowLogging)
	{
		if (this.entity != null) this.entity.func_145747_a(message, Util.field_240973_b_);
		else this.server.func_145747_a(message, Util.field_240973_b_);
	}

	public void func_197021_a(ITextComponent message)
	{
		func_197030_a(message, false);
	}
}
