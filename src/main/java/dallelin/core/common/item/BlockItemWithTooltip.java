/*
 * Block item whose tooltip comes from an ITooltipProvider, either a single translated line built
 * from a key or a provider the caller supplies. The provider is created only on the client through
 * DistExecutor, so on a dedicated server the field stays null and the tooltip hook adds nothing.
 */
package dallelin.core.common.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

public class BlockItemWithTooltip extends BlockItem
{
	/**
	 * Null on the server and on any side where the client-only assignment in the constructor did
	 * not run.
	 */
	private ITooltipProvider tooltipProvider;

	public BlockItemWithTooltip(Block blockIn, Properties builder, String tooltipLoc)
	{
		this(blockIn, builder, generate(tooltipLoc));
	}

	/**
	 * The translation component is built once here, and every tooltip call adds that same
	 * instance.
	 */
	private static Supplier<ITooltipProvider> generate(String tooltipLoc)
	{
		ITextComponent text = new TranslationTextComponent(tooltipLoc);
		return () -> (stack, world, tooltip, advanced) -> tooltip.add(text);
	}

	public BlockItemWithTooltip(Block blockIn, Properties builder, Supplier<ITooltipProvider> tooltip)
	{
		super(blockIn, builder);
		// The provider comes as a supplier so that its client-side code is reached only when
		// running on the client.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> this.tooltipProvider = tooltip.get());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		if (tooltipProvider != null)
			tooltipProvider.build(stack, worldIn, tooltip, flagIn.func_194127_a());
	}
}
