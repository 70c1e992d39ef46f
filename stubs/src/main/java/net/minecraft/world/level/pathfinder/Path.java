// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.pathfinder;

public class Path {
	private final net.minecraft.core.BlockPos target;
	private final int accuracy;

	// Host: a plain path is only its end point.
	public Path(net.minecraft.core.BlockPos target, int accuracy) {
		this.target = target;
		this.accuracy = accuracy;
	}

	public net.minecraft.core.BlockPos getTarget() {
		return target;
	}

	public int getAccuracy() {
		return accuracy;
	}
}
