// Stand-in for Minecraft net.minecraft.util.SoundEvent: a registered sound (sounds play nothing here).
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
	public SoundEvent(ResourceLocation name) {
	}
}
