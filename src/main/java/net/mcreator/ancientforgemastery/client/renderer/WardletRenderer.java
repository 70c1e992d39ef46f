/*
 * Client renderer for the wardlet. It bakes the Modelwardlet layer into a model, casts a shadow,
 * and binds one fixed texture.
 */
package net.mcreator.ancientforgemastery.client.renderer;

import net.mcreator.ancientforgemastery.client.model.Modelwardlet;
import net.mcreator.ancientforgemastery.entity.WardletEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WardletRenderer extends MobRenderer<WardletEntity, Modelwardlet<WardletEntity>> {
	public WardletRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius in blocks.
		super(context, new Modelwardlet<WardletEntity>(context.bakeLayer(Modelwardlet.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(WardletEntity entity) {
		// Every wardlet uses the same texture, whatever its state.
		return ResourceLocation.parse("ancient_forgemastery:textures/entities/wardlet.png");
	}
}
