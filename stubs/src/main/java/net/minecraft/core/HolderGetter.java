// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.Optional;

public interface HolderGetter<T> {
	Optional<Holder.Reference<T>> get(ResourceKey<T> key);

	default Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
		return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
	}

	interface Provider {
		<T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key);

		default <T> Optional<Holder.Reference<T>> get(ResourceKey<? extends Registry<? extends T>> registryKey, ResourceKey<T> key) {
			return this.<T>lookupOrThrow(registryKey).get(key);
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		default <T> Holder.Reference<T> holderOrThrow(ResourceKey<T> key) {
			return this.<T>lookupOrThrow((ResourceKey) ResourceKey.createRegistryKey(key.registry())).getOrThrow(key);
		}
	}
}
