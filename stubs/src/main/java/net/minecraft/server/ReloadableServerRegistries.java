// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
	// Host: the data file data/<ns>/<folder>/<path>.json on the class path, or null.
	public static JsonObject readJson(String folder, ResourceLocation id) {
		try (InputStream in = ReloadableServerRegistries.class.getResourceAsStream("/data/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json")) {
			return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static class Holder {
		private final Map<ResourceKey<LootTable>, Optional<LootTable>> lootTables = new HashMap<>();

		// Read from data/<ns>/loot_table/<path>.json on the class path.
		private Optional<LootTable> find(ResourceKey<LootTable> key) {
			// Each table is read on first lookup and cached, even when the file is absent; the
			// game loads every loot table at data pack reload.
			return lootTables.computeIfAbsent(key, k -> Optional.ofNullable(readJson("loot_table", k.location())).map(LootTable::fromJson));
		}

		@SuppressWarnings("unchecked")
		public HolderGetter.Provider lookup() {
			return new HolderGetter.Provider() {
				@Override
				public <T> HolderGetter<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
					if (!key.equals(Registries.LOOT_TABLE))
						return RegistryAccess.HOST.lookupOrThrow(key);
					return k -> find((ResourceKey<LootTable>) (ResourceKey<?>) k).map(t -> new net.minecraft.core.Holder.Reference<>(k, (T) t));
				}
			};
		}
	}
}
