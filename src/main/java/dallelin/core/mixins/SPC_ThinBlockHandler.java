/*
 * When the thin block handler option is enabled, this lowers by 0.09375 the value passed to a
 * floor call in four entity methods, so a value slightly above a whole number floors to the
 * integer below. Each nested mixin targets one class. Each handler replaces the int local chosen
 * by ordinal 1 right after the third MathHelper.floor call in its target returns, recomputing it
 * from the same entity's func_226278_cu_(). With the option off, every handler returns the value
 * the target computed.
 */
package dallelin.core.mixins;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.util.math.MathHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import dallelin.core.Configuration;

public class SPC_ThinBlockHandler
{
	@Mixin(Entity.class)
	public static abstract class _Entity
	{
		/**
		 * Shadow of the target Entity's own method; at runtime calls resolve to Entity's
		 * implementation.
		 */
		@Shadow
		public abstract double func_226278_cu_();
		
		@ModifyVariable(method = "getOnPosition", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/util/math/MathHelper;floor(D)I", ordinal = 2), ordinal = 1)
		private int shetiphiancore_getOnPos_ThinBlockYOffset(int original)
		{
			// The option is read on each call rather than cached in the mixin.
			if (Configuration.CORE_EDITS.enableThinBlockHandler.get())
			{
				// For example, 64.05 - 0.09375 = 63.95625, which floors to 63, while 64.05 alone
				// floors to 64. Values at 64.09375 or above still give 64.
				return MathHelper.func_76128_c(this.func_226278_cu_() - 0.09375D);
			}
			else
			{
				return original;
			}
		}

		/**
		 * Same replacement as in getOnPosition, applied in func_233569_aL_ at the same floor-call
		 * and local ordinals.
		 */
		@ModifyVariable(method = "func_233569_aL_", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/util/math/MathHelper;floor(D)I", ordinal = 2), ordinal = 1)
		private int shetiphiancore_spawnSprintingParticles_ThinBlockYOffset(int original)
		{
			if (Configuration.CORE_EDITS.enableThinBlockHandler.get())
			{
				return MathHelper.func_76128_c(this.func_226278_cu_() - 0.09375D);
			}
			else
			{
				return original;
			}
		}
	}

	@Mixin(LivingEntity.class)
	public static class _LivingEntity
	{
		@ModifyVariable(method = "playFallSound", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/util/math/MathHelper;floor(D)I", ordinal = 2), ordinal = 1)
		private int shetiphiancore_playFallSound_ThinBlockYOffset(int original)
		{
			if (Configuration.CORE_EDITS.enableThinBlockHandler.get())
			{
				// The cast through Object lets this class, which does not extend LivingEntity in
				// source, call the target instance's func_226278_cu_().
				return MathHelper.func_76128_c(((LivingEntity) (Object) this).func_226278_cu_() - 0.09375D);
			}
			else
			{
				return original;
			}
		}
	}

	@Mixin(IronGolemEntity.class)
	public static class _IronGolemEntity
	{
		/**
		 * IronGolemEntity is a LivingEntity, so livingTick uses the same cast and offset as
		 * playFallSound.
		 */
		@ModifyVariable(method = "livingTick", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/util/math/MathHelper;floor(D)I", ordinal = 2), ordinal = 1)
		private int shetiphiancore_livingTick_ThinBlockYOffset(int original)
		{
			if (Configuration.CORE_EDITS.enableThinBlockHandler.get())
			{
				return MathHelper.func_76128_c(((LivingEntity) (Object) this).func_226278_cu_() - 0.09375D);
			}
			else
			{
				return original;
			}
		}
	}
}
