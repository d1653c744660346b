// Stand-in for Minecraft's DimensionType: an identity each world has; players are compared by it.
package net.minecraft.world;

public class DimensionType
{
}
