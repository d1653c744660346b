// Stand-in for Minecraft's PlayerEntity: name, offline UUID, abilities, inventory, drops and the messages it received.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity
{
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	public final PlayerInventory field_71071_by = new PlayerInventory();
	public Container field_71069_bz;
	public final List<ITextComponent> messages = new ArrayList<>();
	private final String name;

	public PlayerEntity(World world, String name)
	{
		super(null, world);
		this.name = name;
		// The UUID is always the offline one from the name; Minecraft takes it from the player's
		// profile.
		this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public ItemStack func_184586_b(Hand hand)
	{
		return hand == Hand.MAIN_HAND ? this.field_71071_by.field_70462_a.get(this.field_71071_by.field_70461_c) : this.field_71071_by.field_184439_c.get(0);
	}

	@Override
	public void func_184611_a(Hand hand, ItemStack stack)
	{
		if (hand == Hand.MAIN_HAND) this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
		else this.field_71071_by.field_184439_c.set(0, stack);
	}

	public ItemEntity func_71019_a(ItemStack stack, boolean traceItem)
	{
		if (stack.func_190926_b()) return null;
		// The drop gets no throw motion here, unlike Minecraft.
		ItemEntity item = new ItemEntity(this.field_70170_p, func_226277_ct_(), func_226278_cu_() + func_70047_e() - 0.3D, func_226281_cx_(), stack);
		item.func_174867_a(40);
		this.field_70170_p.func_217376_c(item);
		return item;
	}

	@Override
	public float func_70047_e()
	{
		// Stays 1.62 even when sneaking; Minecraft lowers it.
		return 1.62F;
	}

	@Override
	public ITextComponent func_200200_C_()
	{
		return new StringTextComponent(this.name);
	}

	@Override
	public SoundCategory func_184176_by()
	{
		return SoundCategory.PLAYERS;
	}

	@Override
	public void func_145747_a(ITextComponent message, UUID sender)
	{
		// Messages are only kept in the list, not sent to any client.
		this.messages.add(message);
	}
}
