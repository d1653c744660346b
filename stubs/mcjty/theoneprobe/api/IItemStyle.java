// Stand-in for TheOneProbe's IItemStyle: the size of an item element.
package mcjty.theoneprobe.api;

public interface IItemStyle
{
	IItemStyle width(int width);

	IItemStyle height(int height);
}
