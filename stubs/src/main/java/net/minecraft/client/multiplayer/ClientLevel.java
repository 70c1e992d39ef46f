// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

// the client's world: it shares the server level's data (time, weather, rules), as the game keeps them synced
public class ClientLevel extends Level {
	public ClientLevel(LevelData levelData, ResourceKey<Level> dimension) {
		super(levelData, dimension, true);
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		super.addParticle(particle, x, y, z, dx, dy, dz);
		Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
	}
}
