// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

public class MappedRegistry<T> implements Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	// Host: answers an id that nothing registered (the game's own contents that the stand-in does not list), or null.
	private final Function<ResourceLocation, T> fallback;
	private final ResourceLocation defaultId;

	public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
		this(key, null, null);
	}

	public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId, Function<ResourceLocation, T> fallback) {
		this.key = key;
		this.defaultId = defaultId;
		this.fallback = fallback;
	}

	@Override
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Holder.Reference<T> registerValue(ResourceKey<T> k, T value) {
		// No freezing here, so values can be registered at any time, unlike the game, whose
		// built-in registries throw on registration once frozen.
		if (byId.containsKey(k.location()))
			throw new IllegalStateException("Duplicate registration " + k);
		Holder.Reference<T> ref = new Holder.Reference<>((ResourceKey<T>) ResourceKey.create((ResourceKey) key, k.location()), value);
		byId.put(k.location(), ref);
		byValue.put(value, ref);
		return ref;
	}

	private Holder.Reference<T> ref(ResourceLocation id) {
		Holder.Reference<T> ref = byId.get(id);
		// An id that nothing registered is made by the fallback and added to the registry on its
		// first lookup, so keySet and stream grow as ids are asked for; in the game a lookup never
		// adds entries.
		if (ref == null && fallback != null && id != null) {
			T made = fallback.apply(id);
			if (made != null)
				ref = registerValue(ResourceKey.create(key, id), made);
		}
		return ref;
	}

	@Override
	public T get(ResourceLocation id) {
		Holder.Reference<T> ref = ref(id);
		if (ref == null && defaultId != null && !defaultId.equals(id))
			return get(defaultId);
		return ref == null ? null : ref.value();
	}

	@Override
	public T get(ResourceKey<T> k) {
		return k == null ? null : get(k.location());
	}

	@Override
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref != null ? ref.key().location() : defaultId;
	}

	@Override
	public Optional<ResourceKey<T>> getResourceKey(T value) {
		return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
	}

	@Override
	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	@Override
	public Set<ResourceLocation> keySet() {
		return byId.keySet();
	}

	@Override
	public Stream<T> stream() {
		return byId.values().stream().map(Holder.Reference::value);
	}

	@Override
	public Iterator<T> iterator() {
		return stream().iterator();
	}

	@Override
	public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> k) {
		return Optional.ofNullable(ref(k.location()));
	}
}
