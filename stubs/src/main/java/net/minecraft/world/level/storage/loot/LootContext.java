// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;

import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class LootContext {
	private final LootParams params;
	private final RandomSource random;
	private final HolderGetter.Provider lootDataResolver;

	LootContext(LootParams params, RandomSource random, HolderGetter.Provider lootDataResolver) {
		this.params = params;
		this.random = random;
		this.lootDataResolver = lootDataResolver;
	}

	public ServerLevel getLevel() {
		return params.getLevel();
	}

	public RandomSource getRandom() {
		return random;
	}

	public HolderGetter.Provider getResolver() {
		return lootDataResolver;
	}

	public static class Builder {
		private final LootParams params;

		public Builder(LootParams params) {
			this.params = params;
		}

		/**
		 * Ignores sequence, always using the level's random; the game uses the named random
		 * sequence when one is given.
		 */
		public LootContext create(Optional<ResourceLocation> sequence) {
			ServerLevel level = params.getLevel();
			return new LootContext(params, level.getRandom(), level.getServer().reloadableRegistries().lookup());
		}
	}
}
