// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record ModelResourceLocation(ResourceLocation id, String variant) {
	public static final String INVENTORY_VARIANT = "inventory";

	public String toString() {
		return id + "#" + variant;
	}
}
