/*
 * Wrench item that rotates the clicked block and has an optional, configurable tooltip. Using it
 * on a block asks the block to rotate a quarter turn; sneaking reverses the direction, and the new
 * state is written only if it still differs from the world. Tooltips are set fluently after
 * construction, either as a custom provider or as a normal line and a shift line.
 */
package dallelin.core.common.item;

import com.google.common.base.Strings;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.TieredItem;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.common.Function;
import dallelin.core.common.ToolHelper;

public class ItemWrench extends TieredItem
{
	private ITooltipProvider tooltipProvider;

	public ItemWrench(Properties builder)
	{
		this(ItemTier.IRON, builder);
	}

	public ItemWrench(IItemTier tier, Properties builder)
	{
		// Registers the wrench tool type, with a level taken from the tier's func_200925_d, so
		// blocks can check for this tool type.
		super(tier, builder.addToolType(ToolHelper.TYPE_WRENCH, tier.func_200925_d()));
	}

	/**
	 * Unlike the other tooltip items, this setter is not limited to the client. Calling it again
	 * replaces the previous provider.
	 */
	public ItemWrench tooltip(ITooltipProvider tooltip)
	{
		this.tooltipProvider = tooltip;
		return this;
	}

	public ItemWrench tooltip(String normal, String shift)
	{
		// Null and empty keys both count as absent. When both are absent, no provider is installed
		// and any earlier one is kept.
		boolean hasNormal = !Strings.isNullOrEmpty(normal);
		boolean hasShift = !Strings.isNullOrEmpty(shift);
		if (hasNormal || hasShift)
		{
			tooltip((stack, world, tooltip, advanced) ->
			{
				// Example with normal "a" and shift "b": without shift held, the tooltip shows a,
				// then the holdshift hint; with shift held, it shows only b.
				if (hasShift && Screen.func_231173_s_())
					tooltip.add(new TranslationTextComponent(shift));
				else
				{
					if (hasNormal)
						tooltip.add(new TranslationTextComponent(normal));

					if (hasShift)
						tooltip.add(new TranslationTextComponent("info.dallelin.holdshift"));
				}
			});
		}

		return this;
	}

	@Override
	protected boolean func_194125_a(ItemGroup group)
	{
		// The item appears in ItemGroup.field_78040_i as well as any group the superclass accepts.
		return group == ItemGroup.field_78040_i || super.func_194125_a(group);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		PlayerEntity player = context.func_195999_j();
		// With no player, or when func_225608_bj_ is false, the rotation is clockwise.
		Rotation direction = ((player != null && player.func_225608_bj_()) ? Rotation.COUNTERCLOCKWISE_90 : Rotation.CLOCKWISE_90);
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		BlockState state = world.func_180495_p(pos);
		// BlockState instances are compared by identity, so an unchanged rotation returns the same
		// instance and falls through to PASS.
		BlockState result = state.func_177230_c().rotate(state, world, pos, direction);
		// The arm swings whether or not the block turned.
		if (player != null)
			player.func_184609_a(context.func_221531_n());

		if (result != state)
		{
			// The state is read again because the block's rotate may already have changed the
			// world. The block is set only if the world does not already hold the result.
			state = world.func_180495_p(pos);
			if (result != state)
				Function.setBlock(world, pos, result, true);

			return ActionResultType.SUCCESS;
		}

		return ActionResultType.PASS;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn)
	{
		if (tooltipProvider != null)
			tooltipProvider.build(stack, worldIn, tooltip, flagIn.func_194127_a());
	}
}
