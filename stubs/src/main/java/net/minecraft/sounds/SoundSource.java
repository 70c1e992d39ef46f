// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.sounds;

public enum SoundSource {
	MASTER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS
}
