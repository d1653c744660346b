// Stand-in for Minecraft's CarpetBlock: a carpet of a dye colour (its class is what the carpet passthrough edit tests).
package net.minecraft.block;

import net.minecraft.item.DyeColor;

public class CarpetBlock extends Block
{
	/**
	 * The colour is ignored.
	 */
	public CarpetBlock(DyeColor color, AbstractBlock.Properties properties)
	{
		super(properties);
	}
}
