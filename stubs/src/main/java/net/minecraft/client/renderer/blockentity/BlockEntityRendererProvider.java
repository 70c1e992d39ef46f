// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> create(Context context);

	class Context {
		public Context(Minecraft minecraft) {
		}
	}
}
