// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class ModelBlockRenderer {
	public record Rendered(BakedModel model, int packedLight) {
	}

	public final List<Rendered> rendered = new ArrayList<>();

	/**
	 * Unlike the game, this writes no vertices, and each call only records the model and light.
	 */
	public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green, float blue, int packedLight, int packedOverlay) {
		rendered.add(new Rendered(model, packedLight));
	}
}
