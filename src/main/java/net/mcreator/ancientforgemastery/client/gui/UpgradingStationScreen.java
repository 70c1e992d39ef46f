/*
 * Draws the upgrading station screen on top of the forging altar menu and lets the player press an
 * upgrade button. The constructor copies the menu's world, block position and player into final
 * fields. Each frame the base render calls renderBg and renderLabels, and this class then adds
 * tooltips. Every panel, overlay, label and the button's drawing is gated by a static procedure
 * called with the player (and sometimes the world), so what is shown is worked out again each
 * frame and nothing is cached here. init builds the single upgrade button, whose press re-checks
 * its procedure and then sends button id 0 with the block position to the server and also runs the
 * same handler on the client.
 */
package net.mcreator.ancientforgemastery.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.ancientforgemastery.network.ForgingAltarGUIButtonMessage;
import net.mcreator.ancientforgemastery.procedures.CMlvl1Procedure;
import net.mcreator.ancientforgemastery.procedures.CMlvl2Procedure;
import net.mcreator.ancientforgemastery.procedures.CMlvl3Procedure;
import net.mcreator.ancientforgemastery.procedures.EOVlvl1Procedure;
import net.mcreator.ancientforgemastery.procedures.EOVlvl2Procedure;
import net.mcreator.ancientforgemastery.procedures.EOVlvl3Procedure;
import net.mcreator.ancientforgemastery.procedures.EWlvl1Procedure;
import net.mcreator.ancientforgemastery.procedures.EWlvl2Procedure;
import net.mcreator.ancientforgemastery.procedures.EWlvl3Procedure;
import net.mcreator.ancientforgemastery.procedures.EWlvl4Procedure;
import net.mcreator.ancientforgemastery.procedures.EWlvl5Procedure;
import net.mcreator.ancientforgemastery.procedures.HHlvl1Procedure;
import net.mcreator.ancientforgemastery.procedures.HHlvl2Procedure;
import net.mcreator.ancientforgemastery.procedures.HHlvl3Procedure;
import net.mcreator.ancientforgemastery.procedures.HHlvl4Procedure;
import net.mcreator.ancientforgemastery.procedures.IGlvl1Procedure;
import net.mcreator.ancientforgemastery.procedures.IGlvl2Procedure;
import net.mcreator.ancientforgemastery.procedures.IGlvl3Procedure;
import net.mcreator.ancientforgemastery.procedures.LevelDisplayProcedure;
import net.mcreator.ancientforgemastery.procedures.LevelTextProcedure;
import net.mcreator.ancientforgemastery.procedures.Material1Text00Procedure;
import net.mcreator.ancientforgemastery.procedures.Material1Text0Procedure;
import net.mcreator.ancientforgemastery.procedures.Material1TextRequiredProcedure;
import net.mcreator.ancientforgemastery.procedures.Material2Text00Procedure;
import net.mcreator.ancientforgemastery.procedures.Material2Text0Procedure;
import net.mcreator.ancientforgemastery.procedures.MaterialsDisplayProcedure;
import net.mcreator.ancientforgemastery.procedures.RClvl1Procedure;
import net.mcreator.ancientforgemastery.procedures.RClvl2Procedure;
import net.mcreator.ancientforgemastery.procedures.RClvl3Procedure;
import net.mcreator.ancientforgemastery.procedures.SOVlvl1Procedure;
import net.mcreator.ancientforgemastery.procedures.SOVlvl2Procedure;
import net.mcreator.ancientforgemastery.procedures.SOVlvl3Procedure;
import net.mcreator.ancientforgemastery.procedures.SOVlvl4Procedure;
import net.mcreator.ancientforgemastery.procedures.SOVlvl5Procedure;
import net.mcreator.ancientforgemastery.procedures.TOUlvl1Procedure;
import net.mcreator.ancientforgemastery.procedures.TOUlvl2Procedure;
import net.mcreator.ancientforgemastery.procedures.TOUlvl3Procedure;
import net.mcreator.ancientforgemastery.procedures.UpgradeButtonDisplayProcedure;
import net.mcreator.ancientforgemastery.procedures.WLlvl1Procedure;
import net.mcreator.ancientforgemastery.procedures.WLlvl2Procedure;
import net.mcreator.ancientforgemastery.procedures.WLlvl3Procedure;
import net.mcreator.ancientforgemastery.procedures.WLlvl4Procedure;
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
 * This is the screen for ForgingAltarGUIMenu. It copies the world, block position and player from
 * the menu, and each frame it shows panels and overlays chosen by the procedures for that player.
 */
public class UpgradingStationScreen extends AbstractContainerScreen<ForgingAltarGUIMenu> {
	/**
	 * This map is static and belongs to this screen (the altar's menu has none). Each new screen
	 * overwrites the button entry, so readers see the most recently created screen's button.
	 */
	private final static HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * The world is passed only to the material text procedures and the upgrade button's procedure,
	 * never to the drawing checks in renderBg.
	 */
	private final Level world;
	/**
	 * The block position is not used for drawing. It is only sent with the button message and
	 * passed to the client-side handler, so it must match the altar the menu was opened on.
	 */
	private final int x, y, z;
	/**
	 * This player is the single argument to almost every procedure below, so each visibility
	 * decision depends on this player's state.
	 */
	private final Player entity;

	/**
	 * The title text is handed to the base screen unchanged. This screen draws no title of its
	 * own, because renderLabels is overridden without calling super.
	 */
	public UpgradingStationScreen(ForgingAltarGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are also used in renderBg as both drawn size and texture size, so changing
		// them rescales the background image.
		this.imageWidth = 176;
		this.imageHeight = 194;
	}

	/**
	 * Parsed once and shared by all screens. The other textures are parsed again at each blit.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("ancient_forgemastery:textures/screens/upgrading_station.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The base render draws the background (renderBg) itself, once per frame.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// This draws the tooltip for a hovered slot's item. The level tooltip below is drawn
		// afterwards, so it layers above anything drawn earlier in the frame.
		this.renderTooltip(guiGraphics, mouseX, mouseY);

		// The tooltip area is offset from leftPos and topPos with strict bounds, so it covers x
		// + 32..42 and y + 66..79. With leftPos = 100 that is mouseX 132 to 142. It lies inside
		// the level panel drawn at 15,29 (44 by 51), and it only shows while that panel is shown.
		if (LevelDisplayProcedure.execute(entity) && mouseX > leftPos + 31 && mouseX < leftPos + 43 && mouseY > topPos + 65 && mouseY < topPos + 80)
			guiGraphics.renderTooltip(font, Component.translatable("gui.ancient_forgemastery.upgrading_station.tooltip_level"), mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white so an earlier tint does not colour these
		// textures. Blending is on for transparent pixels and is turned off again at its end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The arguments are position, texture origin 0,0, drawn size, then full texture size.
		// Because drawn size equals texture size, the whole image is drawn one to one.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Drawn 20 pixels above topPos and 214 tall, so it spans topPos - 20 to topPos + 194. Its
		// bottom edge meets the 194-high main image. Being drawn second, it covers that image
		// wherever its pixels are opaque.
		guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/forging_altar_base.png"), this.leftPos + (0), this.topPos - (20), 0, 0, 176, 214, 176, 214);

		// The panel starts 56 pixels left of leftPos and is 56 wide, so its right edge lands
		// exactly on leftPos (-56 + 56 = 0). It sits outside the main image, to its left.
		if (MaterialsDisplayProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/materials_base.png"), this.leftPos + (-56), this.topPos + (11), 0, 0, 56, 91, 56, 91);
		}

		// Drawn after the materials panel. It spans x + 15..58 and y + 29..79, inside the main
		// image.
		if (LevelDisplayProcedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/level_base.png"), this.leftPos + (15), this.topPos + (29), 0, 0, 44, 51, 44, 51);
		}

		// Every item overlay below is anchored at 74,15 and is 92 wide, ending at x + 166, 10
		// pixels inside the 176-wide image. Each has its own procedure check. If more than one
		// returns true, later ones in this sequence are drawn over earlier ones.
		if (CMlvl1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/collector_medallion_lvl1.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (CMlvl2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/collector_medallion_lvl2.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (CMlvl3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/collector_medallion_lvl3.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (WLlvl1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/warping_lantern_lvl1.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (WLlvl2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/warping_lantern_lvl2.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (WLlvl3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/warping_lantern_lvl3.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (WLlvl4Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/warping_lantern_lvl4.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		// These overlays are 61 tall, reaching y + 76. Heights in this method step by 21: 19, 40,
		// 61 and 82.
		if (RClvl1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ravaging_claws_lvl1.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 61, 92, 61);
		}

		if (RClvl2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ravaging_claws_lvl2.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 61, 92, 61);
		}

		if (RClvl3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ravaging_claws_lvl3.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 61, 92, 61);
		}

		// These overlays are 40 tall, reaching y + 55.
		if (SOVlvl1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/shield_of_vindication_lvl1.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 40, 92, 40);
		}

		if (SOVlvl2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/shield_of_vindication_lvl2.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 40, 92, 40);
		}

		if (SOVlvl3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/shield_of_vindication_lvl3.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 40, 92, 40);
		}

		if (SOVlvl4Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/shield_of_vindication_lvl4.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 40, 92, 40);
		}

		if (SOVlvl5Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/shield_of_vindication_lvl5.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 40, 92, 40);
		}

		if (TOUlvl1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/totem_of_undying_lvl1.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (TOUlvl2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/totem_of_undying_lvl2.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (TOUlvl3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/totem_of_undying_lvl3.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (EOVlvl1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/elixir_of_vitality_lvl1.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (EOVlvl2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/elixir_of_vitality_lvl2.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (EOVlvl3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/elixir_of_vitality_lvl3.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		// These overlays are 40 tall, like the shield ones.
		if (HHlvl1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/howling_helmet_lvl1.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 40, 92, 40);
		}

		if (HHlvl2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/howling_helmet_lvl2.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 40, 92, 40);
		}

		if (HHlvl3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/howling_helmet_lvl3.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 40, 92, 40);
		}

		if (HHlvl4Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/howling_helmet_lvl4.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 40, 92, 40);
		}

		// The tallest overlay, 82 high. It reaches y + 97, past the level panel's bottom at y +
		// 79.
		if (EWlvl1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/echoing_ward_lvl1.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 82, 92, 82);
		}

		if (EWlvl2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/echoing_ward_lvl2.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 82, 92, 82);
		}

		if (EWlvl3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/echoing_ward_lvl3.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 82, 92, 82);
		}

		if (EWlvl4Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/echoing_ward_lvl4.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 82, 92, 82);
		}

		if (EWlvl5Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/echoing_ward_lvl5.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 82, 92, 82);
		}

		if (IGlvl1Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ironbound_gauntlet_lvl1.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (IGlvl2Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ironbound_gauntlet_lvl2.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		if (IGlvl3Procedure.execute(entity)) {
			guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/ironbound_gauntlet_lvl3.png"), this.leftPos + (74), this.topPos + (15), 0, 0, 92, 19, 92, 19);
		}

		// Blending is switched off so the state does not leak into what is drawn next in the
		// frame, such as the labels and the button.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.minecraft.player.closeContainer();
			// Returning true marks the key as handled, so the base handling does not also run for
			// it.
			return true;
		}
		// All other keys, including the inventory key, fall through to the base container screen's
		// handling.
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates here are offsets from leftPos and topPos, matching the panel offsets used in
	 * renderBg. For example, -40,31 lies inside the materials panel at -56,11.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The base render translates to leftPos, topPos before calling this method, which is why
		// these offsets work. MaterialsDisplayProcedure is called once per label, so it runs five
		// times per frame. The last argument false turns off the font's built-in shadow.
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material1Text0Procedure.execute(world, entity), -40, 31, -5921371, false);
		// The first material row uses x -46, -40 and -34 at y 31. The two "0" texts take the world
		// and the player, while the required text takes only the player.
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material1Text00Procedure.execute(world, entity), -46, 31, -5921371, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material1TextRequiredProcedure.execute(entity), -34, 31, -5921371, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material2Text0Procedure.execute(world, entity), -40, 52, -5921371, false);
		if (MaterialsDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, Material2Text00Procedure.execute(world, entity), -46, 52, -5921371, false);
		// The level text is drawn twice. It is first drawn in a darker colour at 35,70, then in
		// the lighter label colour at 34,69. The dark copy shows as a one-pixel shadow down and to
		// the right.
		if (LevelDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, LevelTextProcedure.execute(entity), 35, 70, -11580593, false);
		if (LevelDisplayProcedure.execute(entity))
			guiGraphics.drawString(font, LevelTextProcedure.execute(entity), 34, 69, -5921371, false);
	}

	@Override
	public void init() {
		// The base init computes leftPos and topPos from the screen size and
		// imageWidth/imageHeight. The button position below depends on those values, so this call
		// must come first. init runs again on resize, building a fresh button.
		super.init();
		// The offset -39,71 with size 30 by 18 places the button inside the materials panel (x
		// -56..0, y 11..102). It spans x -39..-9 and y 71..89.
		imagebutton_upgrade_button = new ImageButton(this.leftPos + -39, this.topPos + 71, 30, 18,
				new WidgetSprites(ResourceLocation.parse("ancient_forgemastery:textures/screens/atlas/imagebutton_upgrade_button.png"), ResourceLocation.parse("ancient_forgemastery:textures/screens/atlas/imagebutton_upgrade_button.png")), e -> {
					// The button is always added and clickable, even on frames when renderWidget
					// draws nothing. This check stops a press from doing anything while the
					// procedure returns false.
					if (UpgradeButtonDisplayProcedure.execute(world, entity)) {
						// Button id 0 and the stored block position go to the server, which uses
						// them to find the altar and the action.
						PacketDistributor.sendToServer(new ForgingAltarGUIButtonMessage(0, x, y, z));
						// The same handler also runs on the client with the same arguments, so the
						// client reacts without waiting for the server.
						ForgingAltarGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
					}
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float f) {
				// The texture is 30 by 36 and holds two 18-pixel rows. V offset 0 gives the normal
				// look, and 18 gives the look when hovered or focused. When the procedure returns
				// false, nothing is drawn.
				if (UpgradeButtonDisplayProcedure.execute(world, entity))
					guiGraphics.blit(ResourceLocation.parse("ancient_forgemastery:textures/screens/atlas/imagebutton_upgrade_button.png"), getX(), getY(), 0, isHoveredOrFocused() ? 18 : 0, width, height, 30, 36);
			}
		};
		// The key is fixed, so each init replaces the previous entry. The map then holds only the
		// latest button.
		guistate.put("button:imagebutton_upgrade_button", imagebutton_upgrade_button);
		// Registering the button as a renderable widget makes the screen draw it and route clicks
		// to it, which is how the press lambda gets called.
		this.addRenderableWidget(imagebutton_upgrade_button);
	}

	/**
	 * This is assigned in init and is null before that runs.
	 */
	ImageButton imagebutton_upgrade_button;
}
