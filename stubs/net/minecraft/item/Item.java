// Stand-in for Minecraft's Item: properties (stack size, tool types) and the hooks this mod overrides.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item>
{
	public static final Map<Block, Item> field_179220_a = new HashMap<>();

	private final int maxStackSize;
	private final Map<ToolType, Integer> toolClasses;

	public Item(Item.Properties properties)
	{
		this.maxStackSize = properties.maxStackSize;
		this.toolClasses = properties.toolClasses;
	}

	public int func_77639_j()
	{
		return this.maxStackSize;
	}

	public Set<ToolType> getToolTypes(ItemStack stack)
	{
		return this.toolClasses.keySet();
	}

	public Set<ResourceLocation> getTags()
	{
		return ItemTags.TAGS.getTagsFor(this);
	}

	public boolean hasContainerItem(ItemStack stack)
	{
		// Always false here; Forge's version is true for an item given a container item.
		return false;
	}

	protected boolean func_194125_a(ItemGroup group)
	{
		// Always false, so no item shows in any creative tab, unlike Minecraft.
		return false;
	}

	public ActionResultType func_195939_a(ItemUseContext context)
	{
		return ActionResultType.PASS;
	}

	public void func_77622_d(ItemStack stack, World world, PlayerEntity player)
	{
	}

	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag)
	{
	}

	public static class Properties
	{
		private int maxStackSize = 64;
		private final Map<ToolType, Integer> toolClasses = new HashMap<>();

		public Item.Properties func_200917_a(int maxStackSize)
		{
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Item.Properties addToolType(ToolType type, int level)
		{
			this.toolClasses.put(type, level);
			return this;
		}
	}
}
