/*
 * Supplies The One Probe with extra lines for blocks whose tile entity carries RGB16 colour or
 * extended redstone power. addProbeInfo looks up the tile at the probed position and adds output
 * for each of the two features it implements, so one tile can show both.
 */
package dallelin.core.internal.modintegration.theoneprobe;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.TileEntityExtendedRedstone;

public class OneProbeDataProvider implements IProbeInfoProvider
{
	static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();

	private static final ItemStack REDSTONE = new ItemStack(Items.field_151137_ax);

	@Override
	public String getID()
	{
		return "dallelin.core";
	}

	@Override
	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, PlayerEntity player, World world, BlockState blockState, IProbeHitData data)
	{
		TileEntity tile = world.func_175625_s(data.getPos());

		if (tile instanceof IRGB16_Tile)
		{
			// A null result adds no line.
			RGB16 rgb16 = ((IRGB16_Tile) tile).getRGB16(null);

			// Shows the tooltip text followed by the numeric index in brackets.
			if (rgb16 != null) probeInfo.text(new StringTextComponent(String.format("\u00a77RGB16: %s \u00a7f[\u00a77%d\u00a7f]", rgb16.getTooltip(), rgb16.getIndex())));
		}

		if (tile instanceof TileEntityExtendedRedstone)
		{
			// Puts a 14 by 14 redstone icon, the translated label and the tile's extended power
			// value together on one row.
			probeInfo.horizontal().item(REDSTONE, probeInfo.defaultItemStyle().width(14).height(14))
					.text(new TranslationTextComponent("hud.shetiphiancore.extended_power").func_230529_a_(new StringTextComponent(String.format(" \u00a7f%d", ((TileEntityExtendedRedstone) tile).getExPower()))));
		}
	}
}
