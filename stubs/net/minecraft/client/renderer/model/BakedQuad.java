// Stand-in for Minecraft's BakedQuad: an opaque quad that models hand out; holds no vertex data.
package net.minecraft.client.renderer.model;

public class BakedQuad
{
}
