// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType EMPTY = new SoundType(1f, 1f), STONE = new SoundType(1f, 1f), WOOD = new SoundType(1f, 1f), METAL = new SoundType(1f, 1.5f), LANTERN = new SoundType(1f, 1f);
	public final float volume, pitch;

	public SoundType(float volume, float pitch) {
		this.volume = volume;
		this.pitch = pitch;
	}
}
