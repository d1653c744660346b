// Stand-in for Minecraft's KeyBinding: name, bound key (GLFW code, -1 unbound), category and pending presses that the host or a test adds.
package net.minecraft.client.settings;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class KeyBinding
{
	public final String description;
	public int keyCode;
	public final String category;
	public int presses;

	public KeyBinding(String description, int keyCode, String category)
	{
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
	}

	public boolean func_151468_f()
	{
		if (presses <= 0)
			return false;
		presses--;
		return true;
	}

	public boolean func_197986_j()
	{
		return keyCode < 0;
	}

	/**
	 * Names only Page Up and Page Down, unlike Minecraft.
	 */
	public ITextComponent func_238171_j_()
	{
		return new StringTextComponent(keyCode == 266 ? "Page Up" : keyCode == 267 ? "Page Down" : "Key " + keyCode);
	}
}
