// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.item;

public interface TooltipFlag {
	Default NORMAL = new Default(false, false);
	boolean isAdvanced();

	record Default(boolean advanced, boolean creative) implements TooltipFlag {
		@Override
		public boolean isAdvanced() {
			return advanced;
		}
	}
}
