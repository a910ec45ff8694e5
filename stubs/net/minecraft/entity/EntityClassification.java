// Stand-in for Minecraft net.minecraft.entity.EntityClassification: the spawn group of an entity kind.
package net.minecraft.entity;

public enum EntityClassification {
	MONSTER, CREATURE, MISC
}
