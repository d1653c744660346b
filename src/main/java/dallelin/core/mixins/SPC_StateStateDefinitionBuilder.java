/*
 * This replaces StateContainer.Builder's add so that a property equal to one already stored under
 * the same name is skipped and logged instead of added again. The injection runs at HEAD and
 * always cancels, so the original add body never runs. Each other property goes through
 * func_206892_a and then into the shadowed name map. Logging is throttled to one message per class
 * of field_206895_a every five minutes through a shared static cache.
 */
package dallelin.core.mixins;

import com.google.common.base.Strings;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.StateHolder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unchecked")
@Mixin(StateContainer.Builder.class)
public abstract class SPC_StateStateDefinitionBuilder<O, S extends StateHolder<O, S>>
{
	/**
	 * Keyed by class name; an entry expires five minutes after it is written, after which that
	 * class can log again. Being static, it is shared by every builder.
	 */
	private static final Cache<String, Boolean> ERROR_CACHE = CacheBuilder.newBuilder().expireAfterWrite(5, TimeUnit.MINUTES).build();
	private static final Logger LOGGER = LogManager.getLogger();

	@Shadow
	@Final
	private O field_206895_a;

	@Shadow
	@Final
	private Map<String, Property<?>> field_206896_b;

	@Shadow
	protected abstract <T extends Comparable<T>> void func_206892_a(Property<T> property);

	@Inject(method = "add", at = @At("HEAD"), cancellable = true)
	private void shetiphiancore_add_inject(Property<?>[] properties, CallbackInfoReturnable<StateContainer.Builder<O, S>> cir)
	{
		for (Property<?> property : properties)
		{
			String name = property.func_177701_a();

			// A name with no entry gives get a null, which equals treats as unequal, so the
			// property is added. A different property object under a taken name also lands here;
			// func_206892_a runs and put replaces the old entry.
			if (!property.equals(this.field_206896_b.get(name)))
			{
				this.func_206892_a(property);
				this.field_206896_b.put(name, property);
			}
			else
			{
				// Instead of crashing, log so people can address the mod that did it
				String className = this.field_206895_a.getClass().getCanonicalName();

				// getCanonicalName returns null for local and anonymous classes, so the binary
				// name from getName is used instead.
				if (Strings.isNullOrEmpty(className)) className = this.field_206895_a.getClass().getName();

				// Only the first duplicate per class within the expiry window is logged; later
				// duplicates, even for other property names, are skipped silently.
				if (!Strings.isNullOrEmpty(className) && ERROR_CACHE.getIfPresent(className) == null)
				{
					ERROR_CACHE.put(className, true);
					LOGGER.info("Skipping property '" + name + "' as '" + className + "' already contains this exact property. It was likely added to the parent by another mod, and will cause a crash if added again. -Tobrin");
				}
			}
		}
		
		// This returns the builder itself so chained add calls keep working. The cast through
		// Object is needed because the mixin class does not extend Builder in source.
		cir.setReturnValue((StateContainer.Builder<O, S>) (Object) this);
		cir.cancel();
	}
}
