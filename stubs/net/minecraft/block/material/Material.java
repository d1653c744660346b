// Stand-in for Minecraft's Material: built from the mod's flags; only opacity is read here (light passing).
package net.minecraft.block.material;

public final class Material
{
	private final boolean opaque;

	public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMovement, boolean opaque, boolean flammable, boolean replaceable, PushReaction pushReaction)
	{
		this.opaque = opaque;
	}

	public boolean func_76218_k()
	{
		return this.opaque;
	}
}
