// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Optional<AdvancementHolder>> advancements = new HashMap<>();

	// Read from data/<ns>/advancement/<path>.json on the class path: its criteria, "requirements" and "parent".
	public AdvancementHolder get(ResourceLocation id) {
		return advancements.computeIfAbsent(id, ServerAdvancementManager::load).orElse(null);
	}

	private static Optional<AdvancementHolder> load(ResourceLocation id) {
		try (InputStream in = ServerAdvancementManager.class.getResourceAsStream("/data/" + id.getNamespace() + "/advancement/" + id.getPath() + ".json")) {
			if (in == null)
				return Optional.empty();
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			List<List<String>> requirements = new ArrayList<>();
			if (json.has("requirements"))
				for (JsonElement any : json.getAsJsonArray("requirements"))
					requirements.add(any.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList());
			else
				for (String criterion : json.getAsJsonObject("criteria").keySet())
					requirements.add(List.of(criterion));
			Optional<ResourceLocation> parent = json.has("parent") ? Optional.of(ResourceLocation.parse(json.get("parent").getAsString())) : Optional.empty();
			return Optional.of(new AdvancementHolder(id, new Advancement(parent, new AdvancementRequirements(requirements))));
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
