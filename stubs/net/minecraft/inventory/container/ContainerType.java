// Stand-in for Minecraft's ContainerType: the type tag a container is made with.
package net.minecraft.inventory.container;

public class ContainerType<T extends Container>
{
}
