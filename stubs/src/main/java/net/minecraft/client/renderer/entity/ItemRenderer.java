// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	public record Rendered(ItemStack stack, int packedLight, String pose) {
	}

	public final List<Rendered> rendered = new ArrayList<>();

	/**
	 * Unlike the game, this draws nothing, and a non-empty stack is only recorded with its light
	 * and top pose.
	 */
	public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
		if (!stack.isEmpty())
			rendered.add(new Rendered(stack.copy(), packedLight, poseStack.last().toString()));
	}
}
