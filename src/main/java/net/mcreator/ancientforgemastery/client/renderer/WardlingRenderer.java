/*
 * Client renderer for the wardling. It bakes the Modelwardling layer into a model, casts a shadow,
 * and binds one fixed texture.
 */
package net.mcreator.ancientforgemastery.client.renderer;

import net.mcreator.ancientforgemastery.client.model.Modelwardling;
import net.mcreator.ancientforgemastery.entity.WardlingEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WardlingRenderer extends MobRenderer<WardlingEntity, Modelwardling<WardlingEntity>> {
	public WardlingRenderer(EntityRendererProvider.Context context) {
		// 0.5f is the shadow radius in blocks.
		super(context, new Modelwardling<WardlingEntity>(context.bakeLayer(Modelwardling.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(WardlingEntity entity) {
		// Every wardling uses the same texture, whatever its state.
		return ResourceLocation.parse("ancient_forgemastery:textures/entities/wardling.png");
	}
}
