// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	public static final SimpleParticleType POOF = register("poof");
	public static final SimpleParticleType CLOUD = register("cloud");
	public static final SimpleParticleType SMOKE = register("smoke");
	public static final SimpleParticleType MYCELIUM = register("mycelium");
	public static final SimpleParticleType ASH = register("ash");

	private static SimpleParticleType register(String id) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(id), new SimpleParticleType(false));
	}
}
