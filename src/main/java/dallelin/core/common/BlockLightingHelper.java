package dallelin.core.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EmptyBlockReader;

/**
 * Helper for the packed LIGHTING block property and for cached light facts about vanilla block
 * states.
 */
public class BlockLightingHelper
{
	/**
	 * Property values are the PackedData constants, so a block using it gets one state per
	 * constant (eight).
	 */
	public static final EnumProperty<PackedData> LIGHTING = EnumProperty.func_177709_a("lighting", PackedData.class);

	/**
	 * Caches filled lazily per state and never cleared; both maps are plain HashMaps with no
	 * locking.
	 */
	private static final Map<BlockState, Boolean> TRANSMISSIVE = new HashMap<>();
	private static final Map<BlockState, Integer> LUMINOSITY = new HashMap<>();

	/**
	 * Add {@link BlockState} information that is used for lighting during solving routines
	 * @param state The state to analyze
	 */
	private static void addBlockData(BlockState state)
	{
		// Queried against an empty reader at the origin, so the cached answer ignores the real
		// world and position.
		TRANSMISSIVE.put(state, state.func_200131_a(EmptyBlockReader.INSTANCE, BlockPos.field_177992_a));
		// Light emission is cached alongside, so one lookup fills both maps for the state.
		LUMINOSITY.put(state, state.func_185906_d());
	}

	/**
	 * Does light pass through the block?
	 * @param stack The {@link ItemStack} containing a block to check
	 * @return {@code true} if light will pass through the block
	 * @see #isTransmissive(BlockState)
	 */
	public static boolean isTransmissive(ItemStack stack)
	{
		// An empty stack counts as not transmissive and never reaches the cache.
		return !stack.func_190926_b() ? isTransmissive(stack.func_77973_b()) : false;
	}

	/**
	 * Does light pass through the block?
	 * @param item The {@link Item} that is a {@link BlockItem} to check
	 * @return {@code true} if light will pass through the block
	 * @see #isTransmissive(BlockState)
	 */
	public static boolean isTransmissive(Item item)
	{
		// Items that do not place a block are treated as opaque.
		return item instanceof BlockItem ? isTransmissive(((BlockItem)item).func_179223_d()): false;
	}

	/**
	 * Does light pass through the block?
	 * @param block The {@link Block} to check
	 * @return {@code true} if light will pass through the block
	 * @see BlockState#func_200131_a
	 * @see #isTransmissive(BlockState)
	 */
	public static boolean isTransmissive(Block block)
	{
		// Only the default state is checked, so variant states of the block are not considered.
		return isTransmissive(block.func_176223_P());
	}

	/**
	 * Does light pass through the block?
	 * @param state The {@link BlockState} to check
	 * @return {@code true} if light will pass through the block
	 * @see BlockState#func_200131_a
	 */
	public static boolean isTransmissive(BlockState state)
	{
		// A miss fills both caches at once; after this call the key is always present, so the
		// default is never used.
		if (!TRANSMISSIVE.containsKey(state)) addBlockData(state);
		return TRANSMISSIVE.getOrDefault(state, false);
	}

	/**
	 * What is the light emission level of a block?
	 * @param stack The {@link ItemStack} containing a block to check
	 * @return The level between 0 and 15 contained in the block.
	 * @see BlockState#func_185906_d()
	 * @see #getLuminosity(BlockState)
	 */
	public static int getLuminosity(ItemStack stack)
	{
		// An empty stack emits nothing.
		return !stack.func_190926_b() ? getLuminosity(stack.func_77973_b()) : 0;
	}

	/**
	 * What is the light emission level of a block?
	 * @param item The {@link Item} that is a {@link BlockItem} to check
	 * @return The level between 0 and 15 contained in the block.
	 * @see BlockState#func_185906_d()
	 * @see #getLuminosity(BlockState)
	 */
	public static int getLuminosity(Item item)
	{
		// Non-block items report zero emission.
		return item instanceof BlockItem ? getLuminosity(((BlockItem)item).func_179223_d()) : 0;
	}

	/**
	 * What is the light emission level of a block?
	 * @param block The {@link Block} to check
	 * @return The level between 0 and 15 contained in the block.
	 * @see BlockState#func_185906_d()
	 * @see #getLuminosity(BlockState)
	 */
	public static int getLuminosity(Block block)
	{
		// Uses the default state only, so a block whose emission depends on its state reports the
		// default state's level.
		return getLuminosity(block.func_176223_P());
	}

	/**
	 * What is the light emission level of a block?
	 * @param state The {@link BlockState} to analyze
	 * @return The level between 0 and 15 contained in the block.
	 * @see BlockState#func_185906_d()
	 */
	public static int getLuminosity(BlockState state)
	{
		// Shares the fill step with isTransmissive, so whichever is called first caches both
		// values.
		if (!LUMINOSITY.containsKey(state)) addBlockData(state);
		return LUMINOSITY.getOrDefault(state, 0);
	}

	//========== OPERATIONS OF LIGHT ==========//

	/**
	 * Add or effectively remove lighting information; states without the lighting property are returned unchanged
	 * @param state The {@link BlockState} to modify
	 * @param value The value of the lighting, between 0 - 15
	 * @param onZeroPassLight When {@code value} is below three, should light pass through or be blocked?
	 * @return An updated {@link BlockState} with a new lighting value
	 */
	public static BlockState setLighting(BlockState state, int value, boolean onZeroPassLight)
	{
		// The new value comes from setLight, which rounds down to a multiple of three; values
		// below three become PASSING or BLOCKING.
		return state.func_235901_b_(LIGHTING) ? state.func_206870_a(LIGHTING, state.func_177229_b(LIGHTING).setLight(value, onZeroPassLight)) : state;
	}

	/**
	 * Does light pass through the block?
	 * @param state The {@link BlockState} to analyze
	 * @return {@code true} if light can go through the block
	 */
	public static boolean doesLightPassThrough(BlockState state)
	{
		// States without the property always report blocked.
		return state.func_235901_b_(LIGHTING) && state.func_177229_b(LIGHTING).passesSkylight();
	}

	/**
	 * What is the light value of the block?
	 * @param state The {@link BlockState} to analyze
	 * @return The value of the lighting between 0 - 15
	 */
	public static int getLightValue(BlockState state)
	{
		// States without the property always report zero.
		return state.func_235901_b_(LIGHTING) ? state.func_177229_b(LIGHTING).getLightValue() : 0;
	}

	//========== ENUM FOR LIGHTING ==========//

	public enum PackedData implements IStringSerializable
	{
		/**
		 * Order matters: the constants map to property values, so reordering or renaming changes
		 * saved and rendered states.
		 */
		UNKNOWEN("unknowen"),//Ignored before it is solved
		BLOCKING("blocking"),//Light blocked
		PASSING("passing"),//Light passes without retaining a value
		LVL3("emitting_3"),//Emitting raw light value 3
		LVL6("emitting_6"),//Emitting raw light value 6
		LVL9("emitting_9"),//Emitting raw light value 9
		LVL12("emitting_12"),//Emitting raw light value 12
		LVL15("emitting_15");//Emitting raw light value 15

		private final String name;
		private PackedData(String name) { this.name = name; }

		/**
		 * The serialized names must stay lowercase and stable; they are what gets stored for the
		 * property.
		 */
		@Override public String func_176610_l() { return this.name; }

		public boolean passesSkylight()
		{
			// Every emitting level also passes skylight, not just PASSING.
			return this != UNKNOWEN && this != BLOCKING;
		}

		public int getLightValue()
		{
			switch (this)
			{
				case LVL3: return 3;
				case LVL6: return 6;
				case LVL9: return 9;
				case LVL12: return 12;
				case LVL15: return 15;
				default: return 0;
			}
		}

		/**
		 * Ignores the current constant; the result depends only on the arguments.
		 */
		public PackedData setLight(int value, boolean onZeroPassLight)
		{
			// Rounds down to a multiple of three, e.g. 8 becomes 6 and 14 becomes 12. Negative
			// values and values above 17 fall to the default branch.
			switch ((value / 3) * 3)
			{
				case 3: return LVL3;
				case 6: return LVL6;
				case 9: return LVL9;
				case 12: return LVL12;
				case 15: return LVL15;
				// 0 to 2 and anything out of range end up as PASSING or BLOCKING, which both
				// report light value zero.
				default: return onZeroPassLight ? PASSING : BLOCKING;
			}
		}
	}
}
