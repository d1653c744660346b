// Stand-in for Minecraft's EntityClassification: the spawn group an entity type is built with.
package net.minecraft.entity;

public enum EntityClassification
{
	/**
	 * Only MISC exists here; Minecraft has more groups.
	 */
	MISC
}
