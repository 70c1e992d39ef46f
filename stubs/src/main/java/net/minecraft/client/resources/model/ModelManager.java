// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.resources.model;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ModelManager {
	public record Baked(ModelResourceLocation location) implements BakedModel {
	}

	private final BakedModel missingModel = new Baked(new ModelResourceLocation(net.minecraft.resources.ResourceLocation.withDefaultNamespace("builtin/missing"), "missing"));
	private final Map<ModelResourceLocation, BakedModel> models = new HashMap<>();

	public BakedModel getMissingModel() {
		return missingModel;
	}

	// a block variant exists when the blockstate file on the class path names it; items need their model file
	public BakedModel getModel(ModelResourceLocation location) {
		return models.computeIfAbsent(location, l -> {
			String ns = l.id().getNamespace(), path = l.id().getPath();
			boolean item = l.variant().equals(ModelResourceLocation.INVENTORY_VARIANT);
			String text = read("assets/" + ns + (item ? "/models/item/" : "/blockstates/") + path + ".json");
			return text != null && (item || text.contains("\"" + l.variant() + "\"")) ? new Baked(l) : missingModel;
		});
	}

	private static String read(String resource) {
		try (InputStream in = ModelManager.class.getClassLoader().getResourceAsStream(resource)) {
			return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}
}
