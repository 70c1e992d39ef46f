// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Optional<AdvancementHolder>> advancements = new HashMap<>();

	// Read from data/<ns>/advancement/<path>.json on the class path: its criteria, "requirements" and "parent".
	public AdvancementHolder get(ResourceLocation id) {
		// Each file is read on first get and cached, even when absent; the game loads every
		// advancement at data pack reload.
		return advancements.computeIfAbsent(id, ServerAdvancementManager::load).orElse(null);
	}

	private static Optional<AdvancementHolder> load(ResourceLocation id) {
		JsonObject json = ReloadableServerRegistries.readJson("advancement", id);
		if (json == null)
			return Optional.empty();
		List<List<String>> requirements = new ArrayList<>();
		if (json.has("requirements"))
			for (JsonElement any : json.getAsJsonArray("requirements"))
				requirements.add(any.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList());
		else
			for (String criterion : json.getAsJsonObject("criteria").keySet())
				requirements.add(List.of(criterion));
		Optional<ResourceLocation> parent = json.has("parent") ? Optional.of(ResourceLocation.parse(json.get("parent").getAsString())) : Optional.empty();
		// Display and rewards in the file are not read, unlike the game's loader.
		return Optional.of(new AdvancementHolder(id, new Advancement(parent, new AdvancementRequirements(requirements))));
	}
}
