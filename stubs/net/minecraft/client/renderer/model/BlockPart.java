// Stand-in for Minecraft's BlockPart: only the type, as BlockModel's constructor names it.
package net.minecraft.client.renderer.model;

public class BlockPart
{
}
