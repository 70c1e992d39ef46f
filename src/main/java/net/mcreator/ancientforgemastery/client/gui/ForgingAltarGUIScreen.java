/*
 * Client-side container screen for a forging altar block: it draws a fixed background, then
 * overlays textures, text and hover tooltips, and asks a procedure with the player (sometimes also
 * the world) each frame whether each one shows. The menu supplies the world, block position and
 * player once at construction, and every procedure call reads from those. Each frame, renderBg
 * draws textures, renderLabels draws text offset from the GUI origin, and render adds tooltips
 * after the superclass pass. The upgrade button built in init sends button id 0 with the block
 * position to the server and runs the same handler locally, but only while
 * UpgradeButtonDisplayProcedure returns true; the same check hides its sprite.
 */
package net.mcreator.ancientforgemastery.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModScreens;
import net.mcreator.ancientforgemastery.network.ForgingAltarGUIButtonMessage;
import net.mcreator.ancientforgemastery.procedures.AttrDisplay1Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrDisplay2Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrDisplay3Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrDisplay4Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrTooltip1Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrTooltip2Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrTooltip3Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrTooltip4Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrValue1Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrValue2Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrValue3Procedure;
import net.mcreator.ancientforgemastery.procedures.AttrValue4Procedure;
import net.mcreator.ancientforgemastery.procedures.CMLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.CMLvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.EOVLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.EOVLvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.ETLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.ETLvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.EWLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.EWLvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.HHLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.HHLvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.IGLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.IGLvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.LevelTextProcedure;
import net.mcreator.ancientforgemastery.procedures.Material1Text00Procedure;
import net.mcreator.ancientforgemastery.procedures.Material1Text0Procedure;
import net.mcreator.ancientforgemastery.procedures.Material1TextRequiredProcedure;
import net.mcreator.ancientforgemastery.procedures.Material2Text00Procedure;
import net.mcreator.ancientforgemastery.procedures.Material2Text0Procedure;
import net.mcreator.ancientforgemastery.procedures.MaterialsDisplayProcedure;
import net.mcreator.ancientforgemastery.procedures.MaxLevelDisplayProcedure;
import net.mcreator.ancientforgemastery.procedures.RCLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.RCLvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.SBLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.SBLvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.SOVLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.SOVLvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.TOULvlMaxProcedure;
import net.mcreator.ancientforgemastery.procedures.UpgradeButtonDisplayProcedure;
import net.mcreator.ancientforgemastery.procedures.WLLvlBaseProcedure;
import net.mcreator.ancientforgemastery.procedures.WLLvlMaxProcedure;
import net.mcreator.ancientforgemastery.world.inventory.ForgingAltarGUIMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Holds no forging state of its own; every visible element is recomputed from the procedures on
 * each frame, so changes to the player or world show up on the next redraw without any refresh
 * call.
 */
public class ForgingAltarGUIScreen extends AbstractContainerScreen<ForgingAltarGUIMenu> implements AncientForgemasteryModScreens.ScreenAccessor {
	/**
	 * World, block position and player copied from the menu; they are the inputs passed to the
	 * display, text and upgrade procedures.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Only written inside updateMenuState, which sets it and clears it with nothing between, so
	 * the flag is false whenever another method runs.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Assigned in init; the click handler and sprite drawing live in the anonymous subclass built
	 * there.
	 */
	private ImageButton imagebutton_upgrade_button;

	public ForgingAltarGUIScreen(ForgingAltarGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The superclass centres the panel with these sizes: on a 427-pixel-wide screen leftPos
		// becomes (427 - 176) / 2 = 125 by integer division.
		this.imageWidth = 176;
		this.imageHeight = 194;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		// Implements the ScreenAccessor hook; whatever the arguments, the call leaves no lasting
		// change in this screen.
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Main panel texture, drawn at exactly imageWidth by imageHeight so it maps one texel per GUI
	 * pixel.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("ancient_forgemastery:textures/screens/forging_altar_gui.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The superclass draws the background, labels, slots and widgets first, so the tooltips
		// drawn below end up on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Set by any custom tooltip region that matches, so the default item tooltip is not drawn
		// over it.
		boolean customTooltipShown = false;
		// Strict comparisons make the level hover box exclusive: mouseX = leftPos + 30 misses,
		// leftPos + 31 through leftPos + 42 hit.
		if ((AttrDisplay1Procedure.execute(entity)) && mouseX > leftPos + 30 && mouseX < leftPos + 43 && mouseY > topPos + 64 && mouseY < topPos + 80) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The four attribute rows share the column 74 to 91 and step 21 pixels down (14–33, 35–54,
		// 56–75, 77–96), matching the 21-pixel row pitch of the attribute panels and value labels.
		if ((AttrDisplay1Procedure.execute(entity)) && mouseX > leftPos + 74 && mouseX < leftPos + 91 && mouseY > topPos + 14 && mouseY < topPos + 33) {
			// A tooltip with several lines arrives as one string; splitting on newline turns
			// "A\nB" into two literal components rendered as a two-line tooltip.
			String hoverText = AttrTooltip1Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			// Set even when the procedure returned null, so hovering a row with no text suppresses
			// the default tooltip and shows nothing.
			customTooltipShown = true;
		}
		if ((AttrDisplay2Procedure.execute(entity)) && mouseX > leftPos + 74 && mouseX < leftPos + 91 && mouseY > topPos + 35 && mouseY < topPos + 54) {
			String hoverText = AttrTooltip2Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if ((AttrDisplay3Procedure.execute(entity)) && mouseX > leftPos + 74 && mouseX < leftPos + 91 && mouseY > topPos + 56 && mouseY < topPos + 75) {
			String hoverText = AttrTooltip3Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if ((AttrDisplay4Procedure.execute(entity)) && mouseX > leftPos + 74 && mouseX < leftPos + 91 && mouseY > topPos + 77 && mouseY < topPos + 96) {
			String hoverText = AttrTooltip4Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the default slot/item tooltip only when no custom region matched this
		// frame.
		if (!customTooltipShown) {
			this.renderTooltip(guiGraphics, mouseX, mouseY);
		}
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets any tint left by earlier drawing and turns on standard alpha blending so
		// transparent parts of the overlays show what is beneath.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);

		// Drawn 20 pixels above the panel and 214 tall, so it reaches 20 pixels higher than the
		// 194-pixel panel while its bottom edge lines up with the panel's (-20 + 214 = 194).
		guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/forging_altar_base.png"), this.leftPos + 0, this.topPos + -20, 0, 0, 176, 214, 176, 214);

		// The materials panel sits just left of the GUI: x runs from leftPos - 56 to leftPos,
		// outside the imageWidth area.
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/materials_base.png"), this.leftPos + -56, this.topPos + 11, 0, 0, 56, 91, 56, 91);
		// Level and max-level bases share one position and size; when both procedures return true
		// the max-level image, drawn later, covers the other.
		if (AttrDisplay1Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/level_base.png"), this.leftPos + 15, this.topPos + 29, 0, 0, 44, 51, 44, 51);
		if (MaxLevelDisplayProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/max_level_base.png"), this.leftPos + 15, this.topPos + 29, 0, 0, 44, 51, 44, 51);
		// All item panels start at (74, 15) and are 92 wide; their heights 19, 40, 61 and 82 equal
		// 19 + 21 × (rows - 1) for one to four rows, matching the tooltip hover rows. Each base
		// image is drawn before its max image, so the max one wins if both apply.
		if (CMLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/collector_medallion_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (CMLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/collector_medallion_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (EOVLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/elixir_of_vitality_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 19, 92, 19);
		if (EOVLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/elixir_of_vitality_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 19, 92, 19);
		if (HHLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/howling_helmet_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (HHLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/howling_helmet_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (WLLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/warping_lantern_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (WLLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/warping_lantern_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (RCLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ravaging_claws_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 61, 92, 61);
		if (RCLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ravaging_claws_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 61, 92, 61);
		if (SOVLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/shield_of_vindication_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (SOVLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/shield_of_vindication_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (EWLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/echoing_ward_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 82, 92, 82);
		if (EWLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/echoing_ward_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 82, 92, 82);
		if (IGLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ironbound_gauntlet_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (IGLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ironbound_gauntlet_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (ETLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/enchanting_tome_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 19, 92, 19);
		if (ETLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/enchanting_tome_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 19, 92, 19);
		// Only a max-level image is drawn here for this item, with a one-row height of 19.
		if (TOULvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/totem_of_undying_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 19, 92, 19);
		if (SBLvlBaseProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/spectral_boots_lvl_base.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);
		if (SBLvlMaxProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/spectral_boots_lvl_max.png"), this.leftPos + 74, this.topPos + 15, 0, 0, 92, 40, 92, 40);

		// Restores blending to off so later drawing by other code is not affected by the state set
		// above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key code; closing the container and returning true consumes the
		// key so the superclass does not also handle it.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates here are relative to leftPos/topPos, so negative x values place text inside the
	 * materials panel to the left of the GUI.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The same level text is drawn twice, first one pixel right and below in another colour,
		// then at (34, 69), giving a hand-made shadow since the built-in shadow flag is false.
		if (AttrDisplay1Procedure.execute(entity))
			guiGraphics.drawString(font, LevelTextProcedure.execute(entity), 35, 70, -11580593, false);
		if (AttrDisplay1Procedure.execute(entity))
			guiGraphics.drawString(font, LevelTextProcedure.execute(entity), 34, 69, -5921371, false);
		// With the max-level condition the level text is drawn again at the same spot in a third
		// colour, over any earlier copy.
		if (MaxLevelDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, LevelTextProcedure.execute(entity), 34, 69, -274823, false);
		// Three material-1 texts share row y = 31 at x = -40, -46 and -34; which appears as
		// readable text depends on what each procedure returns for the current world and player.
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material1Text0Procedure.execute(world, entity), -40, 31, -5921371, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material1Text00Procedure.execute(world, entity), -46, 31, -5921371, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material1TextRequiredProcedure.execute(entity), -34, 31, -5921371, false);
		// Material 2 uses row y = 52, 21 pixels below material 1, with the same -40 and -46
		// offsets.
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material2Text0Procedure.execute(world, entity), -40, 52, -5921371, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material2Text00Procedure.execute(world, entity), -46, 52, -5921371, false);
		// Attribute values are gated by the materials condition rather than the per-row display
		// procedures; each is drawn one pixel right and below first, then at rows y = 21, 42, 63
		// and 84 on top.
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, AttrValue1Procedure.execute(entity), 96, 22, -12960696, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, AttrValue1Procedure.execute(entity), 95, 21, -5921371, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, AttrValue2Procedure.execute(entity), 96, 43, -12960696, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, AttrValue2Procedure.execute(entity), 95, 42, -5921371, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, AttrValue3Procedure.execute(entity), 96, 64, -12960696, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, AttrValue3Procedure.execute(entity), 95, 63, -5921371, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, AttrValue4Procedure.execute(entity), 96, 85, -12960696, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, AttrValue4Procedure.execute(entity), 95, 84, -5921371, false);
	}

	@Override
	public void init() {
		// Must run first: the superclass computes leftPos and topPos, which the button position
		// below depends on.
		super.init();
		// Placed at (-39, 71) relative to the GUI, a 30×18 button that ends at x = -9 and y = 89,
		// inside the materials panel that spans x -56 to 0 and y 11 to 102.
		imagebutton_upgrade_button = new ImageButton(this.leftPos + -39, this.topPos + 71, 30, 18,
				new WidgetSprites(ResourceLocation.parse("ancient_forgemastery:textures/screens/upgrade_button.png"),
						ResourceLocation.parse("ancient_forgemastery:textures/screens/upgrade_button_highlighted.png")),
				e -> {
					// Locals copied from the screen fields so the message gets the block position
					// rather than the button's own x and y; z is read from the field directly.
					int x = ForgingAltarGUIScreen.this.x;
					int y = ForgingAltarGUIScreen.this.y;
					// Rechecked at click time because the button stays registered and clickable
					// even on frames when its sprite is hidden.
					if (UpgradeButtonDisplayProcedure.execute(world, entity)) {
						// Sends button id 0 with the block position to the server, then runs the
						// same handler on the client with identical arguments.
						PacketDistributor.sendToServer(new ForgingAltarGUIButtonMessage(0, x, y, z));
						ForgingAltarGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}) {
			// Replaces the default widget drawing with just the sprite, picked from the normal or
			// highlighted texture by the active and hovered/focused state, and drawn only while
			// the upgrade condition holds.
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				int x = ForgingAltarGUIScreen.this.x;
				int y = ForgingAltarGUIScreen.this.y;
				if (UpgradeButtonDisplayProcedure.execute(world, entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// Registering the widget makes it both drawn each frame and able to receive mouse clicks.
		this.addRenderableWidget(imagebutton_upgrade_button);
	}
}
