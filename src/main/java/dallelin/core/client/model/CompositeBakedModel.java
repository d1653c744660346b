/*
 * Builds a block model out of other baked models. The subclass picks sub-models from the block
 * state and model data, and the data-aware getQuads joins their quads. The plain quad method
 * returns nothing and logs a short stack trace at most once a minute. Item overrides are passed to
 * handleItemState.
 */
package dallelin.core.client.model;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.data.IModelData;

import dallelin.core.DalleLinCore;

@OnlyIn(value = Dist.CLIENT)
public abstract class CompositeBakedModel extends SimpleBakedModel
{
	/**
	 * Shared by every composite model, so one minute of silence covers all of them.
	 */
	private static long TIMER = 0;

	@Override
	public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction face, Random rand)
	{
		if ((TIMER + 60000L) < System.currentTimeMillis())
		{
			TIMER = System.currentTimeMillis();
			StringBuilder message = new StringBuilder("Model requires IForgeBakedModel.getQuads, something is using the original getQuads method");
			StackTraceElement[] stack = new Throwable("WrongMethodCalled").getStackTrace();
			// Index 0 is this method's own frame, so the loop reports up to five callers.
			for (int index = 1; index < Math.min(6, stack.length); index++) message.append("\n\tat ").append(stack[index].toString());
			DalleLinCore.LOGGER.error(message.toString());
		}

		return new LinkedList<>();
	}

	@Override
	public List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData extraData)
	{
		List<BakedQuad> list = new LinkedList<>();
		// Each sub-model is asked through its plain quad method. A sub-model that is itself a
		// CompositeBakedModel therefore contributes nothing and triggers the log.
		List<IBakedModel> models = this.handleBlockState(state, side, rand, extraData);
		Iterator<IBakedModel> iterator = models.iterator();
		while (iterator.hasNext())
			list.addAll(iterator.next().func_200117_a(state, side, rand));
		return list;
	}

	protected abstract List<IBakedModel> handleBlockState(BlockState state, Direction side, Random rand, IModelData extraData);

	@Override
	public ItemOverrideList func_188617_f()
	{
		// A new override list is made on each call; it passes its ClientWorld to handleItemState
		// as a World.
		return new ItemOverrideList()
		{
			@Override
			public IBakedModel func_239290_a_(IBakedModel originalModel, ItemStack stack, ClientWorld world, LivingEntity entity)
			{
				return handleItemState(originalModel, stack, world, entity);
			}
		};
	}

	protected abstract IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, LivingEntity entity);
}
