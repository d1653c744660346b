/*
 * Gives fixed answers for a baked model: no quads for any state or side, three flags true and one
 * false, the missing-texture sprite as the particle, and an empty override list. Subclasses
 * replace only the answers they need.
 */
package dallelin.core.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.MissingTextureSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.Direction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A baked model with plain answers: no quads, the missing-texture particle sprite and an override
 * list that keeps the model as it is. Subclasses override what they need.
 */
@OnlyIn(value = Dist.CLIENT)
public class SimpleBakedModel implements IBakedModel
{
	@Override
	public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand)
	{
		// A new list on every call, so a caller that adds to it changes nothing shared.
		return new ArrayList<>();
	}

	@Override
	public boolean func_177555_b()
	{
		return true;
	}

	@Override
	public boolean func_177556_c()
	{
		return true;
	}

	@Override
	public boolean func_230044_c_()
	{
		return true;
	}

	@Override
	public boolean func_188618_c()
	{
		return false;
	}

	@Override
	public TextureAtlasSprite func_177554_e()
	{
		// On each call, gets the PlayerContainer atlas's sprite getter from the running Minecraft
		// instance and resolves the missing-texture location in it.
		return Minecraft.func_71410_x().func_228015_a_(PlayerContainer.field_226615_c_).apply(MissingTextureSprite.func_195675_b());
	}

	@Override
	public ItemOverrideList func_188617_f()
	{
		return new ItemOverrideList();
	}
}
