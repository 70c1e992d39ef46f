// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	private final Map<String, CompoundTag> saved;
	private final String prefix;
	private final HolderLookup.Provider registries;

	// Host: the data of one dimension, kept as tags in the world's save under "<prefix>/<name>".
	public DimensionDataStorage(Map<String, CompoundTag> saved, String prefix, HolderLookup.Provider registries) {
		this.saved = saved;
		this.prefix = prefix;
		this.registries = registries;
	}

	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		T data = get(factory, name);
		if (data == null) {
			data = factory.constructor().get();
			set(name, data);
		}
		return data;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T get(SavedData.Factory<T> factory, String name) {
		SavedData data = cache.get(name);
		if (data == null && saved.containsKey(prefix + "/" + name)) {
			// The factory's data-fix type is ignored here, while the game uses it to upgrade older
			// saved tags before deserializing them.
			data = factory.deserializer().apply(saved.get(prefix + "/" + name).copy(), registries);
			cache.put(name, data);
		}
		return (T) data;
	}

	public void set(String name, SavedData data) {
		cache.put(name, data);
	}

	public void save() {
		cache.forEach((name, data) -> {
			if (data.isDirty()) {
				saved.put(prefix + "/" + name, data.save(new CompoundTag(), registries));
				data.setDirty(false);
			}
		});
	}
}
