/*
 * Plain item counterpart of the block item with a tooltip. A translation key or a supplied
 * provider fills the tooltip, and the provider is created only on the client through DistExecutor.
 */
package dallelin.core.common.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

public class ItemWithTooltip extends Item
{
	/**
	 * Stays null on the server, which the null check in the tooltip hook relies on.
	 */
	private ITooltipProvider tooltipProvider;

	public ItemWithTooltip(Properties properties, String tooltipLoc)
	{
		this(properties, generate(tooltipLoc));
	}

	private static Supplier<ITooltipProvider> generate(String tooltipLoc)
	{
		// The component is built once here and shared by every tooltip call.
		ITextComponent text = new TranslationTextComponent(tooltipLoc);
		return () -> ((stack, world, tooltip, advanced) -> tooltip.add(text));
	}

	public ItemWithTooltip(Properties properties, Supplier<ITooltipProvider> tooltip)
	{
		super(properties);
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> tooltipProvider = tooltip.get());
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		if (tooltipProvider != null)
			tooltipProvider.build(stack, worldIn, tooltip, flagIn.func_194127_a());
	}
}
