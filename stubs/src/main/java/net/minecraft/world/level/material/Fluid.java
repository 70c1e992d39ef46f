// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.material;

public class Fluid {
	private final FluidState source = new FluidState(this);

	public FluidState defaultFluidState() {
		return source;
	}

	public FluidState getSource(boolean falling) {
		return source;
	}
}
