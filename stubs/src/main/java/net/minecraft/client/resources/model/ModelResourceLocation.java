// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record ModelResourceLocation(ResourceLocation id, String variant) {
	public static final String INVENTORY_VARIANT = "inventory", STANDALONE_VARIANT = "standalone";

	public static ModelResourceLocation inventory(ResourceLocation id) {
		return new ModelResourceLocation(id, INVENTORY_VARIANT);
	}

	public static ModelResourceLocation standalone(ResourceLocation id) {
		return new ModelResourceLocation(id, STANDALONE_VARIANT);
	}

	public String toString() {
		return id + "#" + variant;
	}
}
