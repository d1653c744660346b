// Stand-in for Minecraft's TransformationMatrix: an opaque model transform, only passed on here.
package net.minecraft.util.math.vector;

public class TransformationMatrix
{
}
