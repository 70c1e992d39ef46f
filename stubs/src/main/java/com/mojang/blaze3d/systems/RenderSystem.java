// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	public static void setShaderColor(float r, float g, float b, float a) {
	}

	public static void enableBlend() {
	}

	public static void disableBlend() {
	}

	public static void defaultBlendFunc() {
	}
}
