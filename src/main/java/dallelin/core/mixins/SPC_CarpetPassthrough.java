/*
 * When the carpet passthrough option is enabled, this changes the collision shape that
 * AbstractBlock.getCollisionShape returns for a CarpetBlock sitting directly on a
 * ScaffoldingBlock. The handler runs before the original body. If it sets a value on cir, the
 * original computation is skipped; otherwise vanilla logic runs unchanged. Either of two context
 * checks can trigger the override, and both supply the same func_197880_a() shape.
 */
package dallelin.core.mixins;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.CarpetBlock;
import net.minecraft.block.ScaffoldingBlock;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.EntitySelectionContext;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.Configuration;

@Mixin(AbstractBlock.class)
public class SPC_CarpetPassthrough
{
	@Inject(method = "getCollisionShape(Lnet/minecraft/block/BlockState;Lnet/minecraft/world/IBlockReader;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/util/math/shapes/ISelectionContext;)Lnet/minecraft/util/math/shapes/VoxelShape;", at = @At("HEAD"), cancellable = true)
	private void shetiphiancore_getCollisionShape_CarpetPassthrough(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context, CallbackInfoReturnable<VoxelShape> cir)
	{
		// The block-type test comes first, so the configuration value is read only for carpet
		// states.
		if (state.func_177230_c() instanceof CarpetBlock && Configuration.CORE_EDITS.enableCarpetPassthrough.get())
		{
			// Only a ScaffoldingBlock at pos.func_177977_b() permits an override; any other block
			// leaves the original shape.
			if (world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof ScaffoldingBlock)
			{
				if (context.func_225581_b_())
				{
					cir.setReturnValue(VoxelShapes.func_197880_a());
					cir.cancel();
				}

				// This runs even if the branch above already set a value; the shape is identical,
				// so the result does not change.
				if (context instanceof EntitySelectionContext)
				{
					Entity entity = context.getEntity();

					// A null entity or a field_72448_b of zero or less keeps the original shape;
					// only strictly positive values pass.
					if (entity != null && entity.func_213322_ci().field_72448_b > 0)
					{
						cir.setReturnValue(VoxelShapes.func_197880_a());
						cir.cancel();
					}
				}
			}
		}
	}
}
