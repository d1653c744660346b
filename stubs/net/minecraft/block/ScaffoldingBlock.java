// Stand-in for Minecraft's ScaffoldingBlock: scaffolding (its class is what the carpet passthrough edit tests).
package net.minecraft.block;

public class ScaffoldingBlock extends Block
{
	public ScaffoldingBlock(AbstractBlock.Properties properties)
	{
		super(properties);
	}
}
