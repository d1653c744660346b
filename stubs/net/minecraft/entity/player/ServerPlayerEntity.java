// Stand-in for Minecraft's ServerPlayerEntity: a player on the server with its connection and command source.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.command.CommandSource;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity
{
	public final MinecraftServer field_71133_b;
	public ServerPlayNetHandler field_71135_a;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name)
	{
		super(world, name);
		this.field_71133_b = server;
	}

	public void func_71120_a(Container container)
	{
	}

	public CommandSource func_195051_bN()
	{
		String name = func_200200_C_().getString();
		// Any name on the ops list gets level 4; Minecraft uses each op entry's own level.
		int level = Arrays.asList(this.field_71133_b.func_184103_al().func_152603_m().func_152685_a()).contains(name) ? 4 : 0;
		return new CommandSource(this.field_71133_b, this, level);
	}
}
