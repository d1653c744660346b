// Stand-in for Forge's IModelData: extra model data passed to baked models.
package net.minecraftforge.client.model.data;

public interface IModelData
{
}
