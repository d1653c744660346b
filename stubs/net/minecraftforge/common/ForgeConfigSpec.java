// Stand-in for Forge's ForgeConfigSpec: a builder of values that hold their defaults and can be set; no file.
package net.minecraftforge.common;

public class ForgeConfigSpec
{
	public static class Builder
	{
		public Builder comment(String... comment)
		{
			return this;
		}

		public Builder push(String name)
		{
			return this;
		}

		public Builder pop()
		{
			return this;
		}

		public BooleanValue define(String name, boolean defaultValue)
		{
			return new BooleanValue(defaultValue);
		}

		public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue)
		{
			return new EnumValue<V>(defaultValue);
		}

		public ForgeConfigSpec build()
		{
			return new ForgeConfigSpec();
		}
	}

	public static class ConfigValue<T>
	{
		private T value;

		ConfigValue(T defaultValue)
		{
			this.value = defaultValue;
		}

		/**
		 * Gives the held value at any time, while Forge's reads the loaded config file and throws
		 * before the spec is built.
		 */
		public T get()
		{
			return this.value;
		}

		public void set(T value)
		{
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean>
	{
		BooleanValue(boolean defaultValue)
		{
			super(defaultValue);
		}
	}

	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T>
	{
		EnumValue(T defaultValue)
		{
			super(defaultValue);
		}
	}
}
