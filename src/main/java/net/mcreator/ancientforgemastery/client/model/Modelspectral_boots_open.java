/*
 * Holds the key of this model's layer and a factory for its definition; the definition has no
 * parts.
 */
package net.mcreator.ancientforgemastery.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Placeholder layer: an empty mesh.
 */
public class Modelspectral_boots_open {
	/**
	 * Layer "main" of model_spectral_boots_open in the mod's namespace; a renderer bakes the layer
	 * by this key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "model_spectral_boots_open"), "main");

	public static LayerDefinition createBodyLayer() {
		// Texture width and height are 16.
		return LayerDefinition.create(new MeshDefinition(), 16, 16);
	}
}
