// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);

	default VertexConsumer setColor(int r, int g, int b, int a) {
		return this;
	}

	default VertexConsumer setUv(float u, float v) {
		return this;
	}

	default VertexConsumer setLight(int packedLight) {
		return this;
	}

	default VertexConsumer setOverlay(int packedOverlay) {
		return this;
	}

	default VertexConsumer setNormal(float x, float y, float z) {
		return this;
	}
}
