/*
 * Tests for the forging altar. They place altar parts by BLOCKSTATE value, right-click a part to
 * open the altar menu on the server and its screen on the client, and place artifacts in the
 * artifact slot. Each level upgrade costs netherite scrap plus the artifact's own material, shown
 * in two preview slots. Screens are drawn into a GuiGraphics whose blit, text and tooltip calls
 * are read back as texture names and positions relative to the panel corner. Upgrades go through
 * button messages sent to the server, and the block entity renderer's item and glow draws are
 * checked for every BLOCKSTATE value from 0 to 11.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.block.ForgingAltarBlock;
import net.mcreator.ancientforgemastery.block.entity.ForgingAltarBlockEntity;
import net.mcreator.ancientforgemastery.client.gui.ForgingAltarGUIScreen;
import net.mcreator.ancientforgemastery.client.gui.UpgradingStationScreen;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModBlockEntities;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModBlocks;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.network.ForgingAltarGUIButtonMessage;
import net.mcreator.ancientforgemastery.world.inventory.ForgingAltarGUIMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ForgingAltarTest extends InGame {
	final Minecraft mc = Minecraft.getInstance();

	/**
	 * The altar's default state with BLOCKSTATE set. The tests use the values 0 to 11.
	 */
	BlockState part(int blockstate) {
		return AncientForgemasteryModBlocks.FORGING_ALTAR.get().defaultBlockState().setValue(ForgingAltarBlock.BLOCKSTATE, blockstate);
	}

	/**
	 * Calls useWithoutItem on the block state directly, with the hit at the block's centre on its
	 * top face.
	 */
	void rightClick(Level world, BlockPos pos, net.minecraft.world.entity.player.Player who) {
		world.getBlockState(pos).useWithoutItem(world, who, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false));
	}

	// a lower part (2) at y 64 under a main part (0); the player stands beside it and right-clicks the lower part
	ForgingAltarGUIMenu openAltar() {
		// The menu ends up at the main part, y 65, not at the clicked block, as the next test
		// checks.
		player.moveTo(0.5, 64, 2.5, 0, 0);
		level.setBlock(new BlockPos(0, 64, 0), part(2), 3);
		level.setBlock(new BlockPos(0, 65, 0), part(0), 3);
		rightClick(level, new BlockPos(0, 64, 0), player);
		return (ForgingAltarGUIMenu) player.containerMenu;
	}

	static double lvlOf(ItemStack s) {
		return data(s).getDouble("af:lvl");
	}

	// the player carries the stack and clicks it into the artifact slot (menu index 0)
	void putOnAltar(ItemStack s) {
		// Putting the stack on the cursor and left-clicking menu slot 0 places it. The tick lets
		// the previews refresh and reach the client.
		player.containerMenu.setCarried(s);
		player.containerMenu.clicked(0, 0, ClickType.PICKUP, player);
		tick(1);
	}

	// the panel's corner: a 176x194 panel centred in the window
	int left() {
		return (mc.getWindow().getGuiScaledWidth() - 176) / 2;
	}

	/**
	 * With a scaled height of 240, (240 − 194) / 2 puts the top edge at 23.
	 */
	int top() {
		return (mc.getWindow().getGuiScaledHeight() - 194) / 2;
	}

	/**
	 * A new GuiGraphics per call, so the recorded calls belong to this frame only. The partial
	 * tick is 0.
	 */
	GuiGraphics render(int mouseX, int mouseY) {
		GuiGraphics g = new GuiGraphics(mc);
		mc.screen.render(g, mouseX, mouseY, 0);
		return g;
	}

	static List<String> blits(GuiGraphics g) {
		// The screen-texture folder is stripped, so names compare as e.g. "level_base.png".
		return g.calls("blit").stream().map(c -> c.text().replace("ancient_forgemastery:textures/screens/", "")).toList();
	}

	// a drawn string at (x, y) relative to the panel corner
	String textAt(GuiGraphics g, int x, int y) {
		// Keeps the last text drawn exactly at that panel-relative spot, and null if none is drawn
		// there. Negative x is left of the panel.
		return g.calls("text").stream().filter(c -> c.x() == left() + x && c.y() == top() + y).map(GuiGraphics.Call::text).reduce((a, b) -> b).orElse(null);
	}

	@Test
	void rightClickingALowerPartOpensTheAltarScreenAtTheMainPart() {
		ForgingAltarGUIMenu menu = openAltar();
		// The server menu records the main part's position, not the clicked lower part.
		assertEquals(List.of(0, 65, 0), List.of(menu.x, menu.y, menu.z));
		ForgingAltarGUIScreen screen = assertInstanceOf(ForgingAltarGUIScreen.class, mc.screen);
		ForgingAltarGUIMenu clientMenu = screen.getMenu();
		assertSame(clientMenu, mc.player.containerMenu);
		assertEquals(menu.containerId, clientMenu.containerId);
		assertEquals(List.of(0, 65, 0), List.of(clientMenu.x, clientMenu.y, clientMenu.z));
	}

	@Test
	void theClimbPassesOnlyLowerPartsAndOnlyAServerPlayerGetsAMenu() {
		// The clicked block's value runs from 0 to 11, with 3 or 6 above it and 9 on top. The menu
		// lands at 66 exactly when v % 4 is 2 or 3, and 3 and 6 satisfy that too, so the climb
		// passes both and stops at 9. For v = 0 the clicked block itself is used, at 64.
		for (int v = 0; v <= 11; v++) {
			level.setBlock(new BlockPos(5, 64, 0), part(v), 3);
			level.setBlock(new BlockPos(5, 65, 0), part(v % 2 == 0 ? 3 : 6), 3);
			level.setBlock(new BlockPos(5, 66, 0), part(9), 3);
			rightClick(level, new BlockPos(5, 64, 0), player);
			int expected = v == 2 || v == 3 || v == 6 || v == 7 || v == 10 || v == 11 ? 66 : 64;
			assertEquals(expected, ((ForgingAltarGUIMenu) player.containerMenu).y, "blockstate " + v);
		}
		// a lower part with no altar above: the climb stops at the first other block
		level.setBlock(new BlockPos(7, 64, 0), part(11), 3);
		rightClick(level, new BlockPos(7, 64, 0), player);
		assertEquals(65, ((ForgingAltarGUIMenu) player.containerMenu).y);
		player.closeContainer();
		mc.setScreen(null);
		// the client's copy of the player clicking the altar in the client world opens nothing
		mc.level.setBlock(new BlockPos(5, 64, 0), part(0), 3);
		// The client-side player clicking in the client world leaves the server player in its
		// inventory menu and no screen open.
		rightClick(mc.level, new BlockPos(5, 64, 0), mc.player);
		assertSame(player.inventoryMenu, player.containerMenu);
		assertNull(mc.screen);
	}

	@Test
	void anArtifactOnTheAltarGetsLevelOneAndShowsItsMaterials() {
		ForgingAltarGUIMenu menu = openAltar();
		// A plain medallion is given af:lvl 1, and the previews show one netherite scrap and one
		// experience bottle.
		putOnAltar(new ItemStack(AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()));
		ForgingAltarBlockEntity altar = (ForgingAltarBlockEntity) level.getBlockEntity(new BlockPos(0, 65, 0));
		assertEquals(1.0, lvlOf(altar.getItem(4)));
		assertEquals("1 netherite_scrap", menu.getSlots().get(5).getItem().getCount() + " " + menu.getSlots().get(5).getItem().getItem());
		assertEquals("1 experience_bottle", menu.getSlots().get(6).getItem().getCount() + " " + menu.getSlots().get(6).getItem().getItem());
		ForgingAltarGUIMenu client = (ForgingAltarGUIMenu) mc.player.containerMenu;
		assertEquals(Items.EXPERIENCE_BOTTLE, client.getSlots().get(6).getItem().getItem());
		assertEquals(1.0, lvlOf(client.getSlots().get(4).getItem()));
		// the previews can't be taken, placed into or shift-clicked
		player.containerMenu.clicked(1, 0, ClickType.PICKUP, player);
		player.containerMenu.clicked(2, 0, ClickType.QUICK_MOVE, player);
		assertTrue(player.containerMenu.getCarried().isEmpty());
		assertEquals(0, player.getInventory().countItem(Items.EXPERIENCE_BOTTLE));
		// A shard clicked onto a preview is not taken, and the preview still shows the bottle.
		player.containerMenu.setCarried(new ItemStack(Items.AMETHYST_SHARD));
		player.containerMenu.clicked(2, 0, ClickType.PICKUP, player);
		assertEquals(Items.EXPERIENCE_BOTTLE, menu.getSlots().get(6).getItem().getItem());
		player.containerMenu.setCarried(ItemStack.EMPTY);
		// reopened with the artifact already on the altar, the new menu shows the previews again
		player.closeContainer();
		menu = openAltar();
		assertEquals(Items.EXPERIENCE_BOTTLE, menu.getSlots().get(6).getItem().getItem());
		// taking the artifact off empties both previews
		player.containerMenu.clicked(0, 0, ClickType.PICKUP, player);
		assertTrue(menu.getSlots().get(5).getItem().isEmpty() && menu.getSlots().get(6).getItem().isEmpty());
		assertTrue(altar.getItem(4).isEmpty());
	}

	@Test
	void eachArtifactShowsItsMaterialBelowItsCapAndNothingAtIt() {
		ForgingAltarGUIMenu menu = openAltar();
		// Rows list artifact, material and level cap. The totem's material is a soulstone and its
		// cap is 1.
		Object[][] table = {{AncientForgemasteryModItems.COLLECTOR_MEDALLION.get(), Items.EXPERIENCE_BOTTLE, 3}, {AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get(), Items.END_CRYSTAL, 3},
				{AncientForgemasteryModItems.RAVAGING_CLAWS.get(), AncientForgemasteryModItems.RAVAGER_HORN.get(), 3}, {AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get(), AncientForgemasteryModItems.RAVAGER_HORN.get(), 5},
				{AncientForgemasteryModItems.WARPING_LANTERN.get(), Items.ENDER_PEARL, 4}, {AncientForgemasteryModItems.HOWLING_HELMET.get(), AncientForgemasteryModItems.WOLF_FUR.get(), 4},
				{AncientForgemasteryModItems.ECHOING_WARD.get(), AncientForgemasteryModItems.PRIMORDIAL_SOULSTONE.get(), 5}, {AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get(), AncientForgemasteryModItems.IRON_ROOTS.get(), 3},
				{AncientForgemasteryModItems.ENCHANTING_TOME.get(), Items.AMETHYST_SHARD, 4}, {AncientForgemasteryModItems.SPECTRAL_BOOTS.get(), Items.PHANTOM_MEMBRANE, 3}, {Items.TOTEM_OF_UNDYING, AncientForgemasteryModItems.SOULSTONE.get(), 1}};
		for (Object[] row : table) {
			int cap = (Integer) row[2];
			// For the medallion with cap 3: level 2 shows "netherite_scrap experience_bottle", and
			// level 3 shows "air air" because both previews are empty.
			for (int l : new int[] {cap - 1, cap}) {
				menu.getSlots().get(4).set(lvl((Item) row[0], l));
				tick(1);
				String expected = l < cap ? "netherite_scrap " + row[1] : "air air";
				assertEquals(expected, menu.getSlots().get(5).getItem().getItem() + " " + menu.getSlots().get(6).getItem().getItem(), row[0] + " at level " + l);
			}
		}
	}

	@Test
	void theScreenShowsLevelAttributesAndMaterialCounts() {
		// 3 scrap and 12 bottles are added before the altar opens.
		player.getInventory().add(new ItemStack(Items.NETHERITE_SCRAP, 3));
		player.getInventory().add(new ItemStack(Items.EXPERIENCE_BOTTLE, 12));
		openAltar();
		putOnAltar(lvl(AncientForgemasteryModItems.COLLECTOR_MEDALLION.get(), 2));
		ForgingAltarGUIScreen s = (ForgingAltarGUIScreen) mc.screen;
		GuiGraphics g = render(0, 0);
		assertTrue(blits(g).containsAll(List.of("level_base.png", "materials_base.png", "collector_medallion_lvl_base.png")), blits(g).toString());
		assertFalse(blits(g).contains("max_level_base.png"));
		assertEquals("2", textAt(g, 34, 69));
		assertEquals("45", textAt(g, 95, 21));
		assertEquals("x3", textAt(g, 95, 42));
		// The scrap row shows the 3 held and "/4" needed. A level-2 medallion's upgrade takes 4
		// scrap, the same amount the second click below consumes.
		assertEquals("3", textAt(g, -40, 31));
		assertEquals("", textAt(g, -46, 31));
		assertEquals("/4", textAt(g, -34, 31));
		assertEquals("", textAt(g, -40, 52));
		assertEquals("12", textAt(g, -46, 52));
		// With the mouse at the window origin no tooltip is drawn. Hovering at panel (80, 20) and
		// (36, 70) gives the two tooltips.
		assertTrue(g.calls("tooltip").isEmpty());
		assertEquals(List.of("gui.ancient_forgemastery.forging_altar_gui.tooltip_level_storage"), render(left() + 80, top() + 20).calls("tooltip").stream().map(GuiGraphics.Call::text).toList());
		assertEquals(List.of("gui.ancient_forgemastery.forging_altar_gui.tooltip_level"), render(left() + 36, top() + 70).calls("tooltip").stream().map(GuiGraphics.Call::text).toList());
	}

	@Test
	void atTheCapTheScreenShowsTheMaxPlatesAndNoMaterials() {
		ForgingAltarGUIMenu menu = openAltar();
		// Elixir at level 2, below its cap of 3, shows its base plate. At 3 the max plates replace
		// it and the materials panel is gone.
		putOnAltar(lvl(AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get(), 2));
		assertTrue(blits(render(0, 0)).contains("elixir_of_vitality_lvl_base.png"));
		menu.getSlots().get(4).set(lvl(AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get(), 3));
		tick(1);
		GuiGraphics g = render(0, 0);
		assertTrue(blits(g).containsAll(List.of("max_level_base.png", "elixir_of_vitality_lvl_max.png")), blits(g).toString());
		assertFalse(blits(g).contains("elixir_of_vitality_lvl_base.png") || blits(g).contains("materials_base.png"));
		assertEquals("3", textAt(g, 34, 69));
		// null, not "", since nothing at all is drawn at the scrap count's spot at the cap.
		assertNull(textAt(g, -34, 31));
		// A totem at level 1 is already at its cap of 1 and shows its max plate.
		menu.getSlots().get(4).set(lvl(Items.TOTEM_OF_UNDYING, 1));
		tick(1);
		assertTrue(blits(render(0, 0)).contains("totem_of_undying_lvl_max.png"));
	}

	/**
	 * Scrap is split between hotbar slot 0 (2) and slot 5 (scrap − 2), so the upgrade must count
	 * across stacks. `scrap` must be at least 2. Bottles are added only when there are any. The
	 * sent-packet list and level calls are cleared last, so assertions see only what follows.
	 */
	ForgingAltarGUIScreen readyToUpgrade(int scrap, int bottles) {
		player.getInventory().setItem(0, new ItemStack(Items.NETHERITE_SCRAP, 2));
		player.getInventory().setItem(5, new ItemStack(Items.NETHERITE_SCRAP, scrap - 2));
		if (bottles > 0)
			player.getInventory().add(new ItemStack(Items.EXPERIENCE_BOTTLE, bottles));
		openAltar();
		putOnAltar(lvl(AncientForgemasteryModItems.COLLECTOR_MEDALLION.get(), 1));
		PacketDistributor.SENT.clear();
		level.calls.clear();
		return (ForgingAltarGUIScreen) mc.screen;
	}

	void clickUpgrade(ForgingAltarGUIScreen s) {
		// Clicks 5 pixels inside the button, whose corner is at panel (−39, 71).
		s.mouseClicked(left() - 39 + 5, top() + 71 + 5, 0);
		tick(1);
	}

	@Test
	void theUpgradeButtonTakesTheMaterialsAndRaisesTheLevelOncePerClick() {
		// Starting from 7 scrap and 2 bottles at level 1, the first click reaches level 2 and
		// leaves 4 scrap and 1 bottle. The second takes 4 and 1, reaching level 3 with nothing
		// left.
		ForgingAltarGUIScreen s = readyToUpgrade(7, 2);
		assertTrue(blits(render(0, 0)).contains("upgrade_button.png"));
		clickUpgrade(s);
		// One message, carrying 0 and the main part's position 0, 65, 0.
		assertEquals(List.of(new ForgingAltarGUIButtonMessage(0, 0, 65, 0)), PacketDistributor.SENT.stream().map(PacketDistributor.Sent::payload).toList());
		ForgingAltarBlockEntity altar = (ForgingAltarBlockEntity) level.getBlockEntity(new BlockPos(0, 65, 0));
		assertEquals(2.0, lvlOf(altar.getItem(4)));
		assertEquals(4, player.getInventory().countItem(Items.NETHERITE_SCRAP));
		assertEquals(1, player.getInventory().countItem(Items.EXPERIENCE_BOTTLE));
		// One upgrade sound at the main part's centre.
		assertEquals(List.of("playSound ancient_forgemastery:forging_upgrade BLOCKS 1.0 1.0 @ 0.5,65.5,0.5"), level.calls.stream().filter(c -> c.startsWith("playSound")).toList());
		// the client's own run of the button changed nothing: it shows what the server did
		assertEquals(2.0, lvlOf(mc.player.containerMenu.getSlot(0).getItem()));
		assertEquals(4, mc.player.getInventory().countItem(Items.NETHERITE_SCRAP));
		clickUpgrade(s);
		assertEquals(3.0, lvlOf(altar.getItem(4)));
		assertEquals(0, player.getInventory().countItem(Items.NETHERITE_SCRAP) + player.getInventory().countItem(Items.EXPERIENCE_BOTTLE));
		// at the cap the button hides and a click sends nothing
		assertFalse(blits(render(0, 0)).contains("upgrade_button.png"));
		clickUpgrade(s);
		// Still two messages, so the click at the cap sent nothing.
		assertEquals(2, PacketDistributor.SENT.size());
		// a plain totem shows its materials and the button, and is upgraded once, to its cap
		player.getInventory().add(new ItemStack(Items.NETHERITE_SCRAP, 2));
		player.getInventory().add(new ItemStack(AncientForgemasteryModItems.SOULSTONE.get()));
		((ForgingAltarGUIMenu) player.containerMenu).getSlots().get(4).set(new ItemStack(Items.TOTEM_OF_UNDYING));
		tick(1);
		assertTrue(blits(render(0, 0)).contains("materials_base.png"));
		clickUpgrade(s);
		assertEquals(1.0, lvlOf(altar.getItem(4)));
		assertEquals(0, player.getInventory().countItem(Items.NETHERITE_SCRAP) + player.getInventory().countItem(AncientForgemasteryModItems.SOULSTONE.get()));
	}

	@Test
	void theServerRefusesAnUpgradeWithoutMaterialsOrAtTheCap() {
		// 5 scrap and no bottles, so the button is hidden. A message sent directly must still be
		// refused, with level and scrap unchanged.
		readyToUpgrade(5, 0);
		assertFalse(blits(render(0, 0)).contains("upgrade_button.png"));
		ForgingAltarGUIMenu menu = (ForgingAltarGUIMenu) player.containerMenu;
		PacketDistributor.sendToServer(new ForgingAltarGUIButtonMessage(0, 0, 65, 0));
		tick(1);
		assertEquals(1.0, lvlOf(menu.getSlots().get(4).getItem()));
		assertEquals(5, player.getInventory().countItem(Items.NETHERITE_SCRAP));
		// With 25 scrap and 5 bottles, level 2 → 3 takes 4 scrap and 1 bottle, leaving 21 and 4.
		// Those counts stay unchanged after the extra message at the cap.
		player.getInventory().add(new ItemStack(Items.EXPERIENCE_BOTTLE, 5));
		player.getInventory().add(new ItemStack(Items.NETHERITE_SCRAP, 20));
		menu.getSlots().get(4).set(lvl(AncientForgemasteryModItems.COLLECTOR_MEDALLION.get(), 2));
		PacketDistributor.sendToServer(new ForgingAltarGUIButtonMessage(0, 0, 65, 0));
		tick(1);
		// the last upgrade reaches the cap: the previews clear, a further message changes nothing
		assertEquals(3.0, lvlOf(menu.getSlots().get(4).getItem()));
		assertTrue(menu.getSlots().get(5).getItem().isEmpty() && menu.getSlots().get(6).getItem().isEmpty());
		PacketDistributor.sendToServer(new ForgingAltarGUIButtonMessage(0, 0, 65, 0));
		tick(1);
		assertEquals(3.0, lvlOf(menu.getSlots().get(4).getItem()));
		assertEquals(21, player.getInventory().countItem(Items.NETHERITE_SCRAP));
		assertEquals(4, player.getInventory().countItem(Items.EXPERIENCE_BOTTLE));
	}

	@Test
	void theRendererFloatsTheItemAboveMainPartsAndGlowsAtFourAndFive() {
		// The altar's renderer is taken from the registered providers.
		BlockEntityRenderer<ForgingAltarBlockEntity> renderer = (BlockEntityRenderer<ForgingAltarBlockEntity>) BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(mc))
				.get(AncientForgemasteryModBlockEntities.FORGING_ALTAR.get());
		BlockPos pos = new BlockPos(0, 64, 0);
		String item = " at 0.5 1.5 0.5 scale 0.5 0.5 0.5", glow = " glow Baked[location=ancient_forgemastery:forging_altar#blockstate=12,waterlogged=true] f000f0";
		for (int v = 0; v <= 11; v++) {
			level.setBlock(pos, part(v), 3);
			ForgingAltarBlockEntity be = (ForgingAltarBlockEntity) level.getBlockEntity(pos);
			be.setItem(4, new ItemStack(v == 1 ? Items.ENDER_PEARL : AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()));
			// Both recorders are cleared per state so only this render's draws are compared.
			mc.getItemRenderer().rendered.clear();
			mc.getBlockRenderer().getModelRenderer().rendered.clear();
			// Renders with partial tick 0, a fresh pose stack, a buffer source returning null,
			// light 0 and overlay 0.
			renderer.render(be, 0, new com.mojang.blaze3d.vertex.PoseStack(), t -> null, 0, 0);
			StringBuilder seen = new StringBuilder();
			mc.getItemRenderer().rendered.forEach(r -> seen.append(" item ").append(r.stack().getItem()).append(' ').append(Integer.toHexString(r.packedLight())).append(' ').append(r.pose()));
			mc.getBlockRenderer().getModelRenderer().rendered.forEach(r -> seen.append(" glow ").append(r.model()).append(' ').append(Integer.toHexString(r.packedLight())));
			// artifacts float fullbright, other items in the altar's light
			String expected = v == 1 ? " item ender_pearl f00000" + item : v % 4 < 2 ? " item collector_medallion f000f0" + item : "";
			assertEquals(expected + (v == 4 || v == 5 ? glow : ""), seen.toString(), "blockstate " + v);
		}
	}

	@Test
	void theOlderUpgradingStationScreenDrawsThePlateOfTheLevel() {
		// The older screen is opened on the same client menu, with a level-2 medallion on the
		// altar. It must draw only the lvl2 plate and the level text "2".
		openAltar();
		putOnAltar(lvl(AncientForgemasteryModItems.COLLECTOR_MEDALLION.get(), 2));
		ForgingAltarGUIMenu client = (ForgingAltarGUIMenu) mc.player.containerMenu;
		mc.setScreen(new UpgradingStationScreen(client, mc.player.getInventory(), Component.literal("Upgrading Station")));
		GuiGraphics g = render(0, 0);
		assertTrue(blits(g).containsAll(List.of("level_base.png", "collector_medallion_lvl2.png")), blits(g).toString());
		assertFalse(blits(g).contains("collector_medallion_lvl1.png") || blits(g).contains("collector_medallion_lvl3.png"));
		assertEquals("2", textAt(g, 34, 69));
	}
}
