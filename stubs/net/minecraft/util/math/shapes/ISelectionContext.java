// Stand-in for Minecraft's ISelectionContext: who asks for a shape (sneaking flag, Forge's entity).
package net.minecraft.util.math.shapes;

import net.minecraft.entity.Entity;

public interface ISelectionContext
{
	boolean func_225581_b_();

	default Entity getEntity()
	{
		return null;
	}
}
