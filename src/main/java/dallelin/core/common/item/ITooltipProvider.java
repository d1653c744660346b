/*
 * Callback that appends lines to a stack's tooltip. advanced carries the tooltip flag's
 * func_194127_a value.
 */
package dallelin.core.common.item;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ITooltipProvider
{
	void build(ItemStack stack, World world, List<ITextComponent> tooltip, Boolean advanced);
}
