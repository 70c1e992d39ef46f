// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.resources.model;

public interface BakedModel {
	default boolean useAmbientOcclusion() {
		return true;
	}

	default boolean isGui3d() {
		return true;
	}
}
