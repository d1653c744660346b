// Stand-in for Forge's IItemHandler: slots of an inventory seen from outside.
package net.minecraftforge.items;

/**
 * No slot methods here, unlike Forge.
 */
public interface IItemHandler
{
}
