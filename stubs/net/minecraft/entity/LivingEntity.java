// Stand-in for Minecraft's LivingEntity: held items, attributes and arm swing, as far as this mod uses them.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity
{
	private final Map<Attribute, ModifiableAttributeInstance> attributes = new HashMap<>();
	private final ItemStack[] hands = { ItemStack.field_190927_a, ItemStack.field_190927_a };

	public LivingEntity(EntityType<? extends LivingEntity> type, World world)
	{
		super(type, world);
	}

	public ModifiableAttributeInstance func_110148_a(Attribute attribute)
	{
		// An attribute the entity never had is made at its default here; Minecraft returns null
		// for it.
		return this.attributes.computeIfAbsent(attribute, ModifiableAttributeInstance::new);
	}

	public ItemStack func_184586_b(Hand hand)
	{
		return this.hands[hand.ordinal()];
	}

	public void func_184611_a(Hand hand, ItemStack stack)
	{
		this.hands[hand.ordinal()] = stack;
	}

	public ItemStack func_184614_ca()
	{
		return func_184586_b(Hand.MAIN_HAND);
	}

	/**
	 * Empty here; Minecraft starts the swing animation.
	 */
	public void func_184609_a(Hand hand)
	{
	}

	@Override
	public boolean func_70067_L()
	{
		return true;
	}
}
