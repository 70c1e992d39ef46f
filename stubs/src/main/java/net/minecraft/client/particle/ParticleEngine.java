// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	// live particles, oldest first
	public final List<Particle> particles = new ArrayList<>();
	private ClientLevel level;

	public void setLevel(ClientLevel level) {
		this.level = level;
		particles.clear();
	}

	public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		providers.put(type, registration.create(new MutableSpriteSet()));
	}

	@SuppressWarnings("unchecked")
	public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
		Particle particle = provider == null || level == null ? null : provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
		if (particle != null)
			add(particle);
		return particle;
	}

	/**
	 * Unlike the game, which queues new particles until its next tick and caps each render type at
	 * 16384, this adds at once with no limit.
	 */
	public void add(Particle particle) {
		particles.add(particle);
	}

	public void tick() {
		for (Particle p : new ArrayList<>(particles))
			p.tick();
		particles.removeIf(p -> !p.isAlive());
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	// no particle definitions are loaded: every sprite is the missing texture
	static class MutableSpriteSet implements SpriteSet {
		private final List<TextureAtlasSprite> sprites = List.of(new TextureAtlasSprite(ResourceLocation.withDefaultNamespace("missingno")));

		public TextureAtlasSprite get(RandomSource random) {
			return sprites.get(random.nextInt(sprites.size()));
		}
	}
}
