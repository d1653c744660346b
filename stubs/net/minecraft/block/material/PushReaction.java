// Stand-in for Minecraft's PushReaction: how a material reacts to pistons, the values this mod names.
package net.minecraft.block.material;

public enum PushReaction
{
	NORMAL,
	IGNORE
}
