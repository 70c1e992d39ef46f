// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level {
}
