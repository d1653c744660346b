// Stand-in for Minecraft's DyeColor: the sixteen dye colours by id and name.
package net.minecraft.item;

public enum DyeColor
{
	WHITE("white"),
	ORANGE("orange"),
	MAGENTA("magenta"),
	LIGHT_BLUE("light_blue"),
	YELLOW("yellow"),
	LIME("lime"),
	PINK("pink"),
	GRAY("gray"),
	LIGHT_GRAY("light_gray"),
	CYAN("cyan"),
	PURPLE("purple"),
	BLUE("blue"),
	BROWN("brown"),
	GREEN("green"),
	RED("red"),
	BLACK("black");

	private final String name;

	private DyeColor(String name)
	{
		this.name = name;
	}

	public String func_176762_d()
	{
		return this.name;
	}

	public static DyeColor func_196056_a(int id)
	{
		DyeColor[] values = values();
		return id >= 0 && id < values.length ? values[id] : WHITE;
	}
}
