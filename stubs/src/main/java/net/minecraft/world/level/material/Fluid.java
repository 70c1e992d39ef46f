// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.material;

public class Fluid {
	private final FluidState source = new FluidState(this, true), flowing = new FluidState(this, false);

	public FluidState defaultFluidState() {
		return source;
	}

	public FluidState getSource(boolean falling) {
		return source;
	}

	public FluidState getFlowing(int level, boolean falling) {
		return flowing;
	}
}
