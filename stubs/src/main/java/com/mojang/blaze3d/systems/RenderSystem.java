// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
	private static final float[] shaderColor = {1, 1, 1, 1};
	private static boolean blend;

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor[0] = r;
		shaderColor[1] = g;
		shaderColor[2] = b;
		shaderColor[3] = a;
	}

	public static float[] getShaderColor() {
		return shaderColor;
	}

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	public static boolean isBlendEnabled() {
		return blend;
	}

	public static void defaultBlendFunc() {
	}

	public static void enableDepthTest() {
	}

	public static void disableDepthTest() {
	}

	public static void setShaderTexture(int slot, ResourceLocation texture) {
	}
}
