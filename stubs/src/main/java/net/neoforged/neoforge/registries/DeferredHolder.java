// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T>, Holder<R> {
	protected final ResourceKey<R> key;
	T value;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
		return new DeferredHolder<>(key);
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends net.minecraft.core.Registry<R>> registryKey, ResourceLocation valueName) {
		return create(ResourceKey.create(registryKey, valueName));
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() {
		if (value == null)
			value = (T) net.minecraft.core.RegistryAccess.HOST.registry(ResourceKey.createRegistryKey(key.registry())).map(r -> r.get((ResourceKey) key)).orElse(null);
		if (value == null)
			throw new NullPointerException("Registry object not present: " + key);
		return value;
	}

	@Override
	public java.util.Optional<ResourceKey<R>> unwrapKey() {
		return java.util.Optional.of(key);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Holder<?> h && h.unwrapKey().map(key::equals).orElse(false);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public R value() {
		return get();
	}

	public ResourceLocation getId() {
		return key.location();
	}

	/**
	 * Only a cached value counts in this stub. It stays false until get succeeds or a
	 * DeferredRegister supplier fills the field, unlike NeoForge, which looks the key up in the
	 * registry.
	 */
	public boolean isBound() {
		return value != null;
	}
}
