// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.particle;

public interface ParticleRenderType {
	ParticleRenderType TERRAIN_SHEET = new Named("TERRAIN_SHEET"), PARTICLE_SHEET_OPAQUE = new Named("PARTICLE_SHEET_OPAQUE"), PARTICLE_SHEET_TRANSLUCENT = new Named("PARTICLE_SHEET_TRANSLUCENT"), PARTICLE_SHEET_LIT = new Named("PARTICLE_SHEET_LIT"), CUSTOM = new Named("CUSTOM"), NO_RENDER = new Named("NO_RENDER");

	record Named(String name) implements ParticleRenderType {
		public String toString() {
			return name;
		}
	}
}
