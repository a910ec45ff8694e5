// Stand-in for Minecraft net.minecraft.world.biome.Biome: a biome (its builder settings are not used here).
package net.minecraft.world.biome;

import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Biome extends ForgeRegistryEntry<Biome> {
	/**
	 * Builder ignored; Minecraft reads it and throws when settings are missing.
	 */
	protected Biome(Biome.Builder builder) {
	}

	/**
	 * Gives the registry name, not Minecraft's biome translation key.
	 */
	public String func_210773_k() {
		return String.valueOf(getRegistryName());
	}

	public enum RainType {
		NONE, RAIN
	}

	public enum Category {
		PLAINS
	}

	public static class Builder {
		public Builder func_205416_a(ConfiguredSurfaceBuilder<?> surfaceBuilder) {
			return this;
		}

		public Builder func_205415_a(Biome.RainType precipitation) {
			return this;
		}

		public Builder func_205419_a(Biome.Category category) {
			return this;
		}

		public Builder func_205421_a(float depth) {
			return this;
		}

		public Builder func_205420_b(float scale) {
			return this;
		}

		public Builder func_205414_c(float temperature) {
			return this;
		}

		public Builder func_205417_d(float downfall) {
			return this;
		}

		public Builder func_205412_a(int waterColor) {
			return this;
		}

		public Builder func_205413_b(int waterFogColor) {
			return this;
		}

		public Builder func_205418_a(String parent) {
			return this;
		}
	}
}
