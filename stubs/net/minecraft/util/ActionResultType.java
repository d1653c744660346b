// Stand-in for Minecraft's ActionResultType: outcome of a use action.
package net.minecraft.util;

/**
 * Minecraft also has CONSUME and FAIL.
 */
public enum ActionResultType
{
	SUCCESS,
	PASS
}
