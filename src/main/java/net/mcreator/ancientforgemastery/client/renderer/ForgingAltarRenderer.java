/*
 * Client-side renderer for the forging altar block entity. Each frame it reads the altar's
 * BLOCKSTATE value and draws nothing unless that value is 0, 1, 4, 5, 8 or 9. In those states the
 * stack in slot 4, if there is one, floats, bobs and spins above the block. In states 4 and 5 a
 * second model variant of the altar is also drawn over the block at full brightness.
 */
package net.mcreator.ancientforgemastery.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.ancientforgemastery.block.ForgingAltarBlock;
import net.mcreator.ancientforgemastery.block.entity.ForgingAltarBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ForgingAltarRenderer implements BlockEntityRenderer<ForgingAltarBlockEntity> {

    private static final int FULLBRIGHT = LightTexture.pack(15, 15); // Full block light and full sky light packed into one int

    // Block model variant drawn on top of the altar as a glow overlay
    private static final ModelResourceLocation GLOW_MODEL_LOC = new ModelResourceLocation(
            ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "forging_altar"),
            "blockstate=12,waterlogged=true"
    );

    private static final TagKey<Item> ARTIFACTS_TAG = ItemTags.create(
            ResourceLocation.fromNamespaceAndPath("ancient_forgemastery", "artifacts")
    ); // Items in this tag are rendered fullbright

    private final ItemRenderer itemRenderer; // The class responsible for rendering Items

    /**
     * The context is not used; the item renderer comes from the client singleton, so an instance
     * can only be built once the client exists.
     */
    public ForgingAltarRenderer(BlockEntityRendererProvider.Context context) {
        itemRenderer = Minecraft.getInstance().getItemRenderer();
    }

    @Override
    public void render(ForgingAltarBlockEntity blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int combinedLight, int combinedOverlay) {
        Level level = blockEntity.getLevel();
        // Without a level there is no game time to animate with and no light to sample, so nothing
        // is drawn.
        if (level == null) return;

        // Get BlockState value
        BlockState state = blockEntity.getBlockState();
        int blockStateValue = state.getValue(ForgingAltarBlock.BLOCKSTATE);

        // Render only for these specific states
        boolean stateAllowsRendering = blockStateValue == 0 || blockStateValue == 1
                || blockStateValue == 4 || blockStateValue == 5
                || blockStateValue == 8 || blockStateValue == 9;
        // States 2, 3, 6, 7 and any value above 9 skip both the floating item and the overlay.
        if (!stateAllowsRendering) return;

        // --- Ghost Item display ---
        ItemStack stack = blockEntity.getItem(4);
        // An empty slot only skips the floating item; the overlay check below still runs.
        if (!stack.isEmpty()) {
            boolean glowItem = stack.is(ARTIFACTS_TAG);
            // Artifacts get FULLBRIGHT (0xF000F0: block 15 << 4 gives 0xF0, and sky 15 << 20 gives
            // 0xF00000). Other items use the real light at the altar position.
            int itemLight = glowItem
                    ? FULLBRIGHT
                    : LevelRenderer.getLightColor(level, blockEntity.getBlockPos());

            // Time animation
            double renderTime = level.getGameTime() + (double) partialTicks; // counting ticks
            // The sine of ticks over 20 repeats every 2π·20 ≈ 126 ticks and moves the item at most
            // 0.08 blocks up or down; renderTime is a double so the fraction from partialTicks
            // stays precise as game time grows.
            float hover = (float) (Math.sin(renderTime / 20.0) * 0.08); // Hover up/down
            // Two degrees per tick gives one full turn every 180 ticks; the modulo keeps the angle
            // from 0 up to 360.
            float rotationDegrees = (float) ((renderTime * 2.0) % 360.0); // Constantly rotate

            // Translate, rotate, then scale: the spin turns about a vertical axis through the
            // block centre, and halving the size does not shrink the 1.5-block offset; popPose
            // keeps all three off the overlay.
            poseStack.pushPose();
            poseStack.translate(0.5, 1.5 + hover, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(rotationDegrees));
            poseStack.scale(0.5f, 0.5f, 0.5f);

            // The final 0 is the model seed, held constant so a randomised model does not change
            // between frames.
            itemRenderer.renderStatic(
                    stack,
                    ItemDisplayContext.FIXED,
                    itemLight,
                    OverlayTexture.NO_OVERLAY,
                    poseStack,
                    buffers,
                    level,
                    0
            );

            poseStack.popPose();
        }

        // --- Render glow overlay ---
        if (blockStateValue == 4 || blockStateValue == 5) {
            Minecraft minecraft = Minecraft.getInstance();
            // An unbaked variant comes back as the missing model, which the next check filters out
            // so no placeholder is drawn.
            BakedModel glowModel = minecraft.getModelManager().getModel(GLOW_MODEL_LOC);

            if (glowModel != null && glowModel != minecraft.getModelManager().getMissingModel()) {
                VertexConsumer glowBuffer = buffers.getBuffer(RenderType.cutout()); // Cutout layer
                ModelBlockRenderer modelRenderer = minecraft.getBlockRenderer().getModelRenderer();

                poseStack.pushPose();
                // Lifting by a thousandth of a block keeps the overlay faces from fighting for
                // depth with the altar's own faces.
                poseStack.translate(0, 0.001, 0);

                // A white tint leaves the texture colours unchanged, and FULLBRIGHT replaces
                // combinedLight so the overlay glows even in the dark.
                modelRenderer.renderModel(
                        poseStack.last(),
                        glowBuffer,
                        state,
                        glowModel,
                        1.0f, 1.0f, 1.0f, // RGB
                        FULLBRIGHT,
                        combinedOverlay
                );

                poseStack.popPose();
            }
        }
    }

    /**
     * The block entity supplies the culling box; it must reach the item floating above the block,
     * or that item can vanish while the block is off screen.
     */
    @Override
    public AABB getRenderBoundingBox(ForgingAltarBlockEntity blockEntity) {
        return blockEntity.getForgingAltarRenderBoundingBox();
    } // Render Outside BoundingBox
}
