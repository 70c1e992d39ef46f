// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		private final Minecraft minecraft;

		public Context(Minecraft minecraft) {
			this.minecraft = minecraft;
		}

		public ModelPart bakeLayer(ModelLayerLocation layer) {
			return minecraft.getEntityModels().bakeLayer(layer);
		}
	}
}
