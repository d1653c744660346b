/*
 * Exercises mixin handlers with no mixin runtime by building the arguments each one reads,
 * invoking it by name through call, and asserting what it returns or records. The carpet and
 * thin-block tests then switch their Configuration.CORE_EDITS flag off and restore it in a finally
 * block, because those flags are static and shared by all tests. The refmap test reads the mixin
 * config and its refmap with Gson and requires a mapping for each annotation reference not already
 * in func_ form.
 */
package dallelin.core.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.CarpetBlock;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.block.ScaffoldingBlock;
import net.minecraft.entity.Entity;
import net.minecraft.item.DyeColor;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.EntitySelectionContext;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import dallelin.core.Configuration;
import dallelin.core.common.Materials;

// No mixin runtime: the handlers are called as the woven code would call them.
public class MixinsTest
{
	/**
	 * Block properties shared by every block the tests construct.
	 */
	private static final AbstractBlock.Properties P = AbstractBlock.Properties.func_200945_a(Materials.IMMOVABLE_OPAQUE);

	/**
	 * Invokes the first method with this name, searching from target's runtime class up through
	 * its superclasses, so handlers declared above the anonymous subclasses the tests create are
	 * still found. Overloads are not told apart, a handler's own exception arrives wrapped in
	 * InvocationTargetException, and no match throws NoSuchMethodException.
	 */
	private static Object call(Object target, String name, Object... args) throws Exception
	{
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
			for (Method m : c.getDeclaredMethods())
				if (m.getName().equals(name))
				{
					// Handlers need not be public, so access checks are lifted first.
					m.setAccessible(true);
					return m.invoke(target, args);
				}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Runs the carpet handler for a red carpet's default state and returns what it set on the
	 * callback, or null when it set nothing.
	 */
	private static Object carpet(World w, BlockPos pos, Entity entity, boolean descending) throws Exception
	{
		// Cancellable, because in Mixin setting a return value cancels the callback, which throws
		// on one that is not cancellable.
		CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>("getCollisionShape", true);
		call(new SPC_CarpetPassthrough(), "shetiphiancore_getCollisionShape_CarpetPassthrough", new CarpetBlock(DyeColor.RED, P).func_176223_P(), w, pos, new EntitySelectionContext(entity, descending), cir);
		return cir.getReturnValue();
	}

	@Test
	public void carpetPassthroughOverScaffolding() throws Exception
	{
		World w = new World(World.field_234918_g_, false);
		BlockPos pos = new BlockPos(0, 1, 0);
		w.func_180501_a(pos.func_177977_b(), new ScaffoldingBlock(P).func_176223_P(), 3);
		Entity rising = new Entity(null, w)
		{
			@Override
			public Vector3d func_213322_ci()
			{
				return new Vector3d(0, 0.5, 0);
			}
		};
		// Over the scaffolding, a descending context with no entity and a non-descending one with
		// the rising entity both get the very instance that VoxelShapes.func_197880_a() returns.
		assertSame(VoxelShapes.func_197880_a(), carpet(w, pos, null, true));
		assertSame(VoxelShapes.func_197880_a(), carpet(w, pos, rising, false));
		// An entity without that override that is not descending, or the rising entity at
		// pos.func_177984_a(), leaves the callback unset.
		assertNull(carpet(w, pos, new Entity(null, w), false));
		assertNull(carpet(w, pos.func_177984_a(), rising, true));
		Configuration.CORE_EDITS.enableCarpetPassthrough.set(false);
		try
		{
			assertNull(carpet(w, pos, rising, true));
		}
		finally
		{
			// Restored even if the assertion fails, because the flag is static and the other tests
			// expect it on.
			Configuration.CORE_EDITS.enableCarpetPassthrough.set(true);
		}
	}

	@Test
	public void thinBlockYOffset() throws Exception
	{
		SPC_ThinBlockHandler._Entity entity = new SPC_ThinBlockHandler._Entity()
		{
			@Override
			public double func_226278_cu_()
			{
				return 64.05;
			}
		};
		// With func_226278_cu_ at 64.05 the incoming 64 becomes 63; with the flag off, 64 comes
		// back unchanged.
		assertEquals(63, call(entity, "shetiphiancore_getOnPos_ThinBlockYOffset", 64));
		Configuration.CORE_EDITS.enableThinBlockHandler.set(false);
		try
		{
			assertEquals(64, call(entity, "shetiphiancore_getOnPos_ThinBlockYOffset", 64));
		}
		finally
		{
			Configuration.CORE_EDITS.enableThinBlockHandler.set(true);
		}
	}

	@Test
	public void duplicateStatePropertySkipped() throws Exception
	{
		List<Property<?>> added = new ArrayList<>();
		SPC_StateStateDefinitionBuilder<Block, BlockState> builder = new SPC_StateStateDefinitionBuilder<Block, BlockState>()
		{
			@Override
			protected <T extends Comparable<T>> void func_206892_a(Property<T> property)
			{
				// Only records the property, so any change to the map must come from the handler.
				added.add(property);
			}
		};
		Map<String, Property<?>> map = new HashMap<>();
		map.put("axis", RotatedPillarBlock.field_176298_M);
		set(builder, "field_206896_b", map);
		set(builder, "field_206895_a", new Block(P));
		EnumProperty<Direction> other = EnumProperty.func_177709_a("axis", Direction.class);
		// Two new properties share the name axis: one over Direction.Axis, which the test expects
		// to be skipped, and other, over Direction.
		Property<?>[] props = {EnumProperty.func_177709_a("axis", Direction.Axis.class), other};
		try
		{
			call(builder, "shetiphiancore_add_inject", props, new CallbackInfoReturnable<>("add", true));
		}
		catch (InvocationTargetException e)
		{
			// Unwoven, the handler's closing cast of itself to StateContainer.Builder fails after the loop.
		}
		// Only other reached func_206892_a, and it replaced the map entry under axis.
		assertEquals(1, added.size());
		assertSame(other, added.get(0));
		assertSame(other, map.get("axis"));
	}

	@Test
	public void refmapMapsEveryTargetName() throws Exception
	{
		Gson gson = new Gson();
		JsonObject config = gson.fromJson(resource("shetiphiancore.mixins.json"), JsonObject.class);
		JsonObject mappings = gson.fromJson(resource(config.get("refmap").getAsString()), JsonObject.class).getAsJsonObject("mappings");
		int checked = 0;
		for (JsonElement name : config.getAsJsonArray("mixins"))
		{
			Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
			// Refmap keys are class names with slashes; a mixin with no key gives null and fails
			// the assertion below.
			JsonObject entries = mappings.getAsJsonObject(mixin.getName().replace('.', '/'));
			for (Method m : mixin.getDeclaredMethods())
			{
				List<String> refs = new ArrayList<>();
				Inject inject = m.getAnnotation(Inject.class);
				ModifyVariable modify = m.getAnnotation(ModifyVariable.class);
				if (inject != null)
				{
					refs.addAll(Arrays.asList(inject.method()));
					for (At at : inject.at())
						refs.add(at.target());
				}
				if (modify != null)
				{
					refs.addAll(Arrays.asList(modify.method()));
					refs.add(modify.at().target());
				}
				for (String ref : refs)
					if (!ref.isEmpty() && !ref.matches("(.*;)?func_\\d+_.*"))
					{
						assertTrue(entries != null && entries.has(ref), mixin.getName() + " has no mapping for " + ref);
						checked++;
					}
			}
		}
		// Pins the count at nine, so a reference that silently stops being checked also fails the
		// test.
		assertEquals(9, checked);
	}

	/**
	 * A missing resource makes getResourceAsStream return null, and the InputStreamReader
	 * constructor then throws NullPointerException.
	 */
	private static Reader resource(String name)
	{
		return new InputStreamReader(MixinsTest.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8);
	}

	/**
	 * The field is looked up on SPC_StateStateDefinitionBuilder rather than on target's class,
	 * because the target is an anonymous subclass and getDeclaredField does not search
	 * superclasses.
	 */
	private static void set(Object target, String name, Object value) throws Exception
	{
		Field f = SPC_StateStateDefinitionBuilder.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(target, value);
	}
}
