package dallelin.core.client.gui;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.world.World;

/**
 * An item entity of the type Values.entityGuiItem, drawn by GuiItemRenderer without bobbing.
 */
public class EntityGuiItem extends ItemEntity
{
	/**
	 * The signature fits EntityType's factory, so EntityGuiItem::new can build the type.
	 */
	public EntityGuiItem(EntityType<? extends ItemEntity> type, World world)
	{
		super(type, world);
	}
}
