// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.core;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public interface RegistryAccess extends HolderLookup.Provider {
	// Host: the one set of registries of this process: the built-in ones and the data-driven ones.
	RegistryAccess HOST = new RegistryAccess() {
		private final Map<ResourceKey<?>, Registry<?>> dynamic = new HashMap<>();

		@Override
		@SuppressWarnings("unchecked")
		public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
			Registry<?> r = BuiltInRegistries.REGISTRIES.get(key);
			if (r == null) {
				synchronized (dynamic) {
					r = dynamic.get(key);
					if (r == null && key.equals(Registries.DAMAGE_TYPE))
						dynamic.put(key, r = new MappedRegistry<>(Registries.DAMAGE_TYPE, null, RegistryAccess::loadDamageType));
					else if (r == null && key.equals(Registries.ENCHANTMENT)) {
						dynamic.put(key, r = new MappedRegistry<>(Registries.ENCHANTMENT));
						try {
							Class.forName("net.minecraft.world.item.enchantment.Enchantments");
						} catch (ClassNotFoundException e) {
							throw new IllegalStateException(e);
						}
					}
				}
			}
			return Optional.ofNullable((Registry<E>) r);
		}
	};

	<E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
		return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
	}

	@Override
	default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
		return this.<T>registry(key).map(Registry::asLookup);
	}

	// Damage types of the game exist; a mod's are read from data/<ns>/damage_type/<path>.json.
	private static DamageType loadDamageType(ResourceLocation id) {
		// Any minecraft id gets a type whose message id is its path and whose exhaustion is 0.1,
		// even ids the game lacks; the game reads each type from its data, and some have other
		// exhaustion values.
		if ("minecraft".equals(id.getNamespace()))
			return new DamageType(id.getPath(), 0.1f);
		JsonObject json = net.minecraft.server.ReloadableServerRegistries.readJson("damage_type", id);
		return json == null ? null : new DamageType(json.get("message_id").getAsString(), json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0f);
	}
}
