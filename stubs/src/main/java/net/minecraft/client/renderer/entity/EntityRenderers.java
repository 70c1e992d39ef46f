// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
	// nothing draws entities here, so a registered provider is never asked for a renderer
	public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
	}
}
