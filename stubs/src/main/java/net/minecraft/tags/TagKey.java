// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ReloadableServerRegistries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<TagKey<?>, Set<ResourceLocation>> CONTENTS = new HashMap<>();

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	// Host: the built-in tags of the game, which have no data files here.
	public static void bind(TagKey<?> tag, String... ids) {
		Set<ResourceLocation> set = CONTENTS.computeIfAbsent(tag, t -> new HashSet<>());
		for (String id : ids)
			set.add(ResourceLocation.parse(id));
	}

	// Host: a tag's members are the bound ones plus those of data/<ns>/tags/<registry>/<path>.json on the class path.
	public boolean contains(ResourceLocation id) {
		return members(this, 0).contains(id);
	}

	private static Set<ResourceLocation> members(TagKey<?> tag, int depth) {
		Set<ResourceLocation> out = new HashSet<>(CONTENTS.getOrDefault(tag, Set.of()));
		if (depth > 8)
			return out;
		JsonObject json;
		try {
			json = ReloadableServerRegistries.readJson("tags/" + tag.registry.location().getPath(), tag.location);
		} catch (RuntimeException e) {
			throw new IllegalStateException("Bad tag file for " + tag.location, e);
		}
		if (json == null)
			return out;
		for (JsonElement e : json.getAsJsonArray("values")) {
			String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
			if (v.startsWith("#"))
				out.addAll(members(new TagKey<>(tag.registry, ResourceLocation.parse(v.substring(1))), depth + 1));
			else
				out.add(ResourceLocation.parse(v));
		}
		return out;
	}
}
