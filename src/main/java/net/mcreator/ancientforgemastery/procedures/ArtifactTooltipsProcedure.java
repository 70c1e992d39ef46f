/*
 * Adds extra lines to client item tooltips for the mod's artifact items and for ender pearls that
 * carry anchor and biome data. The event handler and the public entry point both lead into one
 * private method. That method reads the stack's level from its custom data, picks a branch by
 * item, and inserts lines at fixed positions just under the item name. Holding Shift switches each
 * branch from a short level-and-hint view to computed stats, most of them linear in the level.
 * Some branches also read another tooltip mod's config files from disk to decide whether to add a
 * blank line.
 */
package net.mcreator.ancientforgemastery.procedures;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.Util;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Registered on the event bus for the client side only, so the static handler below receives
 * tooltip events without any manual registration.
 */
@EventBusSubscriber(Dist.CLIENT)
public class ArtifactTooltipsProcedure {

	/**
	 * Runs for each tooltip the game builds and passes the live stack and the mutable line list
	 * straight through, so every line added below shows up in that tooltip.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	/**
	 * Entry point for callers that have no event. The list passed in is edited in place, and the
	 * inserts start at index 1.
	 */
	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	/**
	 * Most inserts use fixed indices, so each branch treats index 0 as the name line. Each add at
	 * index n pushes whatever sat there down one place, which keeps the added lines together in
	 * the order they are added. A null list ends the call with no change.
	 */
	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		if (tooltip == null)
			return;
		// Stays 0 for stacks outside the artifact tag, since only the artifact branch assigns it.
		double level = 0;
		// Filled only in the pearl branch while Shift is held; an empty string leaves the biome
		// line with no text.
		String biome = "";
		// Tag membership selects this branch. An item in the tag that matches none of the item
		// checks below still gets its level set up, but gets no extra lines.
		if (itemstack.is(ItemTags.create(ResourceLocation.parse("ancient_forgemastery:artifacts")))) {
			// getDouble returns 0 for a missing key, so a fresh stack reads as level 0 and is
			// written back as level 1; a negative level is reset the same way. The write goes to
			// the stack's own custom data component, not to the copied tag.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 0) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("af:lvl", 1));
			}
			// Read again after the possible write, so from here on level is always above 0 in this
			// branch: either the stored positive value or 1.
			level = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl");
			if (itemstack.getItem() == AncientForgemasteryModItems.COLLECTOR_MEDALLION.get()) {
				// The section-sign codes are the game's inline colour codes: §7 gray for
				// descriptions, §6 gold for stats and §8 dark gray for hints.
				tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.collection_medallion.description").getString()));
				if (Screen.hasShiftDown()) {
					// Storage starts at 15 and gains 15 per level: level 1 shows 30 and level 2
					// shows 45. The "##" pattern prints whole numbers only and rounds any fraction
					// half-even.
					tooltip.add(2, Component.literal("\u00A76 " + new DecimalFormat("##").format(15 + level * 15) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level_storage").getString()));
					// The multiplier is the level plus one: level 1 shows x2 and level 3 shows x4.
					tooltip.add(3, Component.literal("\u00A76 x" + new DecimalFormat("##").format(1 + level) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_experience_orb").getString()));
				} else {
					// The pattern " ##]" carries its own leading space and closing bracket, so
					// level 2 renders as "[" + label + " 2]". This level line and the Shift hint
					// below repeat in every artifact branch.
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					// Built from the game's own "hold" key text plus a literal Shift, with only
					// the key name in lighter gray.
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
				}
			} else if (itemstack.getItem() == AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get()) {
				tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.elixir_vitality.description").getString()));
				if (Screen.hasShiftDown()) {
					// The bonus equals the level itself: level 2 shows +2.
					tooltip.add(2, Component.literal("\u00A76+" + new DecimalFormat("##").format(level) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_max_hearts").getString()));
				} else {
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
				}
			} else if (itemstack.getItem() == AncientForgemasteryModItems.WARPING_LANTERN.get() || itemstack.getItem() == AncientForgemasteryModItems.EMPTY_WARPING_LANTERN.get()) {
				// The description depends on a "CustomModelData" number stored inside the custom
				// data tag, not on the model data component. A missing key reads as 0 and picks
				// the first description.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("CustomModelData") == 0) {
					tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.warping_lantern.description_1").getString()));
				} else {
					tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.warping_lantern.description_2").getString()));
				}
				if (Screen.hasShiftDown()) {
					// Reach starts at 16 and gains 8 per level: level 1 shows 24 and level 3 shows
					// 40.
					tooltip.add(2, Component.literal("\u00A76 " + new DecimalFormat("##").format(16 + level*8) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_targeting_reach").getString()));
					// Range is 8000 per level, so level 2 shows 16000. The pattern has no comma,
					// so no grouping separator is printed.
					tooltip.add(3, Component.literal("\u00A76 " + new DecimalFormat("##").format(level * 8000) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_teleport_range").getString()));
					// The key hint combines the game's translated names for sneak and right mouse
					// button.
					tooltip.add(4, Component.literal("\u00A78[\u00A77" + Component.translatable("key.sneak").getString() + "\u00A78+\u00A77" + Component.translatable("key.mouse.right").getString() + "\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.switch_mode").getString()));
				} else {
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
				}
			} else if (itemstack.getItem() == AncientForgemasteryModItems.HOWLING_HELMET.get()) {
				tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.howling_helmet.description").getString()));
				if (Screen.hasShiftDown()) {
					// Duration is 4s plus 4s per level: level 1 shows 8s.
					tooltip.add(2, Component.literal("\u00A76 " + new DecimalFormat("##").format(4 + level * 4) + "s" + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_duration").getString()));
					// The pattern itself holds the colour code, the leading space and the "s "
					// suffix. The cooldown drops 10s per level from 90, so level 1 shows 80s and
					// level 3 shows 60s.
					tooltip.add(3, Component.literal(new DecimalFormat("\u00A76 ##s ").format(90 - level * 10) + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString()));
					// Checked only when that other tooltip mod is loaded; without it no blank line
					// is added.
					if (ModList.get().isLoaded("legendarytooltips")) {
						// The anonymous object's method reads the mod's config files from disk
						// each time the tooltip is built. Compact mode is taken as on unless a
						// file says otherwise.
						if (new Object() {
							public boolean ltIsCompact() {
								boolean compact = true;
								try {
									java.nio.file.Path cfgDir = FMLPaths.CONFIGDIR.get();
									// The client file is checked first, then the common one. Only
									// the first file that exists is read, because the outer break
									// ends the loop after it, whether or not the key was found
									// there.
									for (java.nio.file.Path p : new java.nio.file.Path[]{cfgDir.resolve("legendarytooltips-client.toml"), cfgDir.resolve("legendarytooltips-common.toml")}) {
										if (java.nio.file.Files.exists(p)) {
											for (String raw : java.nio.file.Files.readAllLines(p)) {
												String line = raw.trim();
												// Matches by prefix, so any key starting with
												// compact_tooltips counts, and only the first such
												// line is used.
												if (line.startsWith("compact_tooltips")) {
													int eq = line.indexOf('=');
													if (eq >= 0) {
														String v = line.substring(eq + 1).trim();
														// Also matched by prefix, so "false # note" still
														// counts as false. Any value other than true or
														// false leaves the default of true.
														if (v.startsWith("false")) {
															compact = false;
														}
														if (v.startsWith("true")) {
															compact = true;
														}
													}
													break;
												}
											}
											break;
										}
									}
								} catch (Exception e) {
								}
								// Any read or parse failure falls into the empty catch and returns
								// the default of true, so the blank line is then added.
								return compact;
							}
						}.ltIsCompact()) {
							// In compact mode a blank line goes in directly after the added stat
							// lines, at index 4 because three lines come before it.
							tooltip.add(4, Component.literal(""));
						}
					}
				} else {
					// Short view, identical to the other branches: level line at 2, Shift hint at
					// 3.
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
					if (ModList.get().isLoaded("legendarytooltips")) {
						// Same config check as in the Shift branch, repeated inline; a change to
						// the parsing has to be made in each copy in this file.
						if (new Object() {
							public boolean ltIsCompact() {
								boolean compact = true;
								try {
									java.nio.file.Path cfgDir = FMLPaths.CONFIGDIR.get();
									for (java.nio.file.Path p : new java.nio.file.Path[]{cfgDir.resolve("legendarytooltips-client.toml"), cfgDir.resolve("legendarytooltips-common.toml")}) {
										if (java.nio.file.Files.exists(p)) {
											for (String raw : java.nio.file.Files.readAllLines(p)) {
												String line = raw.trim();
												if (line.startsWith("compact_tooltips")) {
													int eq = line.indexOf('=');
													if (eq >= 0) {
														String v = line.substring(eq + 1).trim();
														if (v.startsWith("false")) {
															compact = false;
														}
														if (v.startsWith("true")) {
															compact = true;
														}
													}
													break;
												}
											}
											break;
										}
									}
								} catch (Exception e) {
								}
								return compact;
							}
						}.ltIsCompact()) {
							// Again at index 4, after the description, level line and hint.
							tooltip.add(4, Component.literal(""));
						}
					}
				}
			} else if (itemstack.getItem() == AncientForgemasteryModItems.RAVAGING_CLAWS.get()) {
				tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.ravaging_claws.description").getString()));
				if (Screen.hasShiftDown()) {
					// The bonus is 0.5 plus 0.5 per level. "##.##" keeps up to two decimals and
					// drops trailing zeros, so level 1 shows +1 and level 2 shows +1.5.
					tooltip.add(2, Component.literal("\u00A76+" + new DecimalFormat("##.##").format(0.5 + level * 0.5) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_attack_damage_per_empty_heart").getString()));
					// Duration is 15s plus 5s per level: level 1 shows 20s.
					tooltip.add(3, Component.literal("\u00A76 " + new DecimalFormat("##").format(15 + level * 5) + "s" + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_duration").getString()));
					// Same cooldown formula as the helmet: level 1 shows 80s.
					tooltip.add(4, Component.literal(new DecimalFormat("\u00A76 ##s ").format(90 - level * 10) + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString()));
					if (ModList.get().isLoaded("legendarytooltips")) {
						if (new Object() {
							public boolean ltIsCompact() {
								boolean compact = true;
								try {
									java.nio.file.Path cfgDir = FMLPaths.CONFIGDIR.get();
									for (java.nio.file.Path p : new java.nio.file.Path[]{cfgDir.resolve("legendarytooltips-client.toml"), cfgDir.resolve("legendarytooltips-common.toml")}) {
										if (java.nio.file.Files.exists(p)) {
											for (String raw : java.nio.file.Files.readAllLines(p)) {
												String line = raw.trim();
												if (line.startsWith("compact_tooltips")) {
													int eq = line.indexOf('=');
													if (eq >= 0) {
														String v = line.substring(eq + 1).trim();
														if (v.startsWith("false")) {
															compact = false;
														}
														if (v.startsWith("true")) {
															compact = true;
														}
													}
													break;
												}
											}
											break;
										}
									}
								} catch (Exception e) {
								}
								return compact;
							}
						}.ltIsCompact()) {
							// At index 5 here, because this view has three stat lines after the
							// description.
							tooltip.add(5, Component.literal(""));
						}
					}
				} else {
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
					if (ModList.get().isLoaded("legendarytooltips")) {
						// Another inline copy of the config check.
						if (new Object() {
							public boolean ltIsCompact() {
								boolean compact = true;
								try {
									java.nio.file.Path cfgDir = FMLPaths.CONFIGDIR.get();
									for (java.nio.file.Path p : new java.nio.file.Path[]{cfgDir.resolve("legendarytooltips-client.toml"), cfgDir.resolve("legendarytooltips-common.toml")}) {
										if (java.nio.file.Files.exists(p)) {
											for (String raw : java.nio.file.Files.readAllLines(p)) {
												String line = raw.trim();
												if (line.startsWith("compact_tooltips")) {
													int eq = line.indexOf('=');
													if (eq >= 0) {
														String v = line.substring(eq + 1).trim();
														if (v.startsWith("false")) {
															compact = false;
														}
														if (v.startsWith("true")) {
															compact = true;
														}
													}
													break;
												}
											}
											break;
										}
									}
								} catch (Exception e) {
								}
								return compact;
							}
						}.ltIsCompact()) {
							tooltip.add(4, Component.literal(""));
						}
					}
				}
			} else if (itemstack.getItem() == AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()) {
				tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.shield_vindication.description").getString()));
				if (Screen.hasShiftDown()) {
					// Reflection is 75% plus 25% per level: level 1 shows 100% and level 2 shows
					// 125%.
					tooltip.add(2, Component.literal("\u00A76 " + new DecimalFormat("##").format((75 + level * 25)) + "% " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_damage_reflected").getString()));
					// The cooldown drops 4s per level from 24: level 1 shows 20s and level 3 shows
					// 12s.
					tooltip.add(3, Component.literal(new DecimalFormat("\u00A76 ##s ").format(24 - level * 4) + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString()));
					// The blank line separates the block that follows, which is headed by the
					// game's own main-hand caption.
					tooltip.add(4, Component.literal(""));
					tooltip.add(5, Component.literal("\u00A77" + Component.translatable("item.modifiers.mainhand").getString()));
					// The main-hand reflection is half the value above. Level 1 gives 50, and
					// level 2 gives 62.5, which "##" rounds half-even to 62.
					tooltip.add(6, Component.literal("\u00A76 " + new DecimalFormat("##").format((75 + level * 25) / 2) + "% " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_damage_reflected").getString()));
					// Always shows 0s, whatever the level.
					tooltip.add(7, Component.literal("\u00A76 " + new DecimalFormat("##").format(0) + "s" + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString()));
				} else {
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
				}
			} else if (itemstack.getItem() == AncientForgemasteryModItems.ECHOING_WARD.get()) {
				tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.echoing_ward.description").getString()));
				if (Screen.hasShiftDown()) {
					// A fixed capacity of 1, independent of level.
					tooltip.add(2, Component.literal("\u00A76 1 " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_summoning_capacity").getString()));
					// Duration is 15s plus 5s per level: level 1 shows 20s.
					tooltip.add(3, Component.literal("\u00A76 " + new DecimalFormat("##").format(15 + level * 5) + "s" + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_duration").getString()));
					// The cooldown drops 5s per level from 85: level 1 shows 80s.
					tooltip.add(4, Component.literal(new DecimalFormat("\u00A76 ##s ").format(85 - level * 5) + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString()));
					tooltip.add(5, Component.literal("\u00A78[\u00A77" + Component.translatable("key.sneak").getString() + "\u00A78+\u00A77"+ Component.translatable("key.mouse.right").getString() + "\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.use_on_target").getString()));
					tooltip.add(6, Component.literal(""));
					// The lines after this one sit under the game's own off-hand caption.
					tooltip.add(7, Component.literal("\u00A77" + Component.translatable("item.modifiers.offhand").getString()));
					// The off-hand capacity is the level plus one: level 2 shows 3.
					tooltip.add(8, Component.literal("\u00A76 " + new DecimalFormat("##").format(level + 1) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_summoning_capacity").getString()));
					// Built with the game's attribute modifier translation and its shared number
					// format, coloured §9 blue. Level 1 shows +2 armor.
					tooltip.add(9, Component.literal("\u00A79" + Component.translatable("attribute.modifier.plus.0", ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(level + 1), Component.translatable("attribute.name.generic.armor")).getString()));
				} else {
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
				}
			} else if (itemstack.getItem() == AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get()) {
				tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.ironbound_gauntlet.description").getString()));
				if (Screen.hasShiftDown()) {
					// Impulse is 5 plus 10 per level: level 1 shows 15 and level 2 shows 25.
					tooltip.add(2, Component.literal("\u00A76 " + new DecimalFormat("##").format(5 + level * 10) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_charge_impulse").getString()));
					// Damage is 5 plus 5 per level: level 1 shows 10.
					tooltip.add(3, Component.literal("\u00A76 " + new DecimalFormat("##").format(5 + level * 5) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_charge_damage").getString()));
					tooltip.add(4, Component.literal("\u00A78[\u00A77" + Component.translatable("key.sneak").getString() + "\u00A78+\u00A77" + Component.translatable("key.mouse.right").getString() + "\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.reset_charge").getString()));
					if (ModList.get().isLoaded("legendarytooltips")) {
						// Another inline copy of the config check.
						if (new Object() {
							public boolean ltIsCompact() {
								boolean compact = true;
								try {
									java.nio.file.Path cfgDir = FMLPaths.CONFIGDIR.get();
									for (java.nio.file.Path p : new java.nio.file.Path[]{cfgDir.resolve("legendarytooltips-client.toml"), cfgDir.resolve("legendarytooltips-common.toml")}) {
										if (java.nio.file.Files.exists(p)) {
											for (String raw : java.nio.file.Files.readAllLines(p)) {
												String line = raw.trim();
												if (line.startsWith("compact_tooltips")) {
													int eq = line.indexOf('=');
													if (eq >= 0) {
														String v = line.substring(eq + 1).trim();
														if (v.startsWith("false")) {
															compact = false;
														}
														if (v.startsWith("true")) {
															compact = true;
														}
													}
													break;
												}
											}
											break;
										}
									}
								} catch (Exception e) {
								}
								return compact;
							}
						}.ltIsCompact()) {
							// At index 5, after the description, two stat lines and the key hint.
							tooltip.add(5, Component.literal(""));
						}
					}
				} else {
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
					if (ModList.get().isLoaded("legendarytooltips")) {
						// Another inline copy of the config check.
						if (new Object() {
							public boolean ltIsCompact() {
								boolean compact = true;
								try {
									java.nio.file.Path cfgDir = FMLPaths.CONFIGDIR.get();
									for (java.nio.file.Path p : new java.nio.file.Path[]{cfgDir.resolve("legendarytooltips-client.toml"), cfgDir.resolve("legendarytooltips-common.toml")}) {
										if (java.nio.file.Files.exists(p)) {
											for (String raw : java.nio.file.Files.readAllLines(p)) {
												String line = raw.trim();
												if (line.startsWith("compact_tooltips")) {
													int eq = line.indexOf('=');
													if (eq >= 0) {
														String v = line.substring(eq + 1).trim();
														if (v.startsWith("false")) {
															compact = false;
														}
														if (v.startsWith("true")) {
															compact = true;
														}
													}
													break;
												}
											}
											break;
										}
									}
								} catch (Exception e) {
								}
								return compact;
							}
						}.ltIsCompact()) {
							tooltip.add(4, Component.literal(""));
						}
					}
				}
			} else if (itemstack.getItem() == AncientForgemasteryModItems.ENCHANTING_TOME.get()) {
				// af:seal selects one of three descriptions. A missing key reads as 0, and any
				// value other than 0, 1 or 2 adds no description line.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:seal") == 0) {
					tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.enchanting_tome.description_1").getString()));
				} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:seal") == 1) {
					tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.enchanting_tome.description_2").getString()));
				} else if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:seal") == 2) {
					tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.enchanting_tome.description_3").getString()));
				}
				if (Screen.hasShiftDown()) {
					// Enchantability is 10 per level: level 3 shows 30.
					tooltip.add(2, Component.literal("\u00A76 " + new DecimalFormat("##").format((level * 10)) + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_enchantability").getString()));
					// Unlike the lantern, this reads the real model data component, which defaults
					// to 0 when absent; 0 shows the switch-mode hint.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0)).value() == 0) {
						tooltip.add(3, Component.literal("\u00A78[\u00A77" + Component.translatable("key.sneak").getString() + "\u00A78+\u00A77" + Component.translatable("key.mouse.right").getString() + "\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.switch_mode").getString()));
					} else {
						// With a non-zero model value, an enchanted tome gets a blank line at
						// index 3 and no hint.
						if (itemstack.isEnchanted()) {
							tooltip.add(3, Component.literal(""));
						}
					}
				} else {
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
					// In the short view an enchanted tome's blank line goes after the level line
					// and hint, at index 4.
					if (itemstack.isEnchanted()) {
						tooltip.add(4, Component.literal(""));
					}
				}
			} else if (itemstack.getItem() == AncientForgemasteryModItems.SPECTRAL_BOOTS.get()) {
				tooltip.add(1, Component.literal("\u00A77" + Component.translatable("tooltip.ancient_forgemastery.spectral_boots.description").getString()));
				if (Screen.hasShiftDown()) {
					// Duration is 2s plus 2s per level: level 1 shows 4s.
					tooltip.add(2, Component.literal("\u00A76 " + new DecimalFormat("##").format(2 + level * 2) + "s" + " " + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_duration").getString()));
					// The cooldown is 3.5s minus the level, with up to two decimals: level 1 shows
					// 2.5s and level 2 shows 1.5s.
					tooltip.add(3, Component.literal(new DecimalFormat("\u00A76 ##.##s ").format(3.5 - level) + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_cooldown").getString()));
					if (ModList.get().isLoaded("legendarytooltips")) {
						// Another inline copy of the config check.
						if (new Object() {
							public boolean ltIsCompact() {
								boolean compact = true;
								try {
									java.nio.file.Path cfgDir = FMLPaths.CONFIGDIR.get();
									for (java.nio.file.Path p : new java.nio.file.Path[]{cfgDir.resolve("legendarytooltips-client.toml"), cfgDir.resolve("legendarytooltips-common.toml")}) {
										if (java.nio.file.Files.exists(p)) {
											for (String raw : java.nio.file.Files.readAllLines(p)) {
												String line = raw.trim();
												if (line.startsWith("compact_tooltips")) {
													int eq = line.indexOf('=');
													if (eq >= 0) {
														String v = line.substring(eq + 1).trim();
														if (v.startsWith("false")) {
															compact = false;
														}
														if (v.startsWith("true")) {
															compact = true;
														}
													}
													break;
												}
											}
											break;
										}
									}
								} catch (Exception e) {
								}
								return compact;
							}
						}.ltIsCompact()) {
							tooltip.add(4, Component.literal(""));
						}
					}
				} else {
					tooltip.add(2, Component.literal("\u00A76[" + Component.translatable("gui.ancient_forgemastery.forging_altar_gui.tooltip_level").getString() + new DecimalFormat(" ##]").format(level)));
					tooltip.add(3, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
					if (ModList.get().isLoaded("legendarytooltips")) {
						// Another inline copy of the config check.
						if (new Object() {
							public boolean ltIsCompact() {
								boolean compact = true;
								try {
									java.nio.file.Path cfgDir = FMLPaths.CONFIGDIR.get();
									for (java.nio.file.Path p : new java.nio.file.Path[]{cfgDir.resolve("legendarytooltips-client.toml"), cfgDir.resolve("legendarytooltips-common.toml")}) {
										if (java.nio.file.Files.exists(p)) {
											for (String raw : java.nio.file.Files.readAllLines(p)) {
												String line = raw.trim();
												if (line.startsWith("compact_tooltips")) {
													int eq = line.indexOf('=');
													if (eq >= 0) {
														String v = line.substring(eq + 1).trim();
														if (v.startsWith("false")) {
															compact = false;
														}
														if (v.startsWith("true")) {
															compact = true;
														}
													}
													break;
												}
											}
											break;
										}
									}
								} catch (Exception e) {
								}
								return compact;
							}
						}.ltIsCompact()) {
							tooltip.add(4, Component.literal(""));
						}
					}
				}
			}
		} else if ((itemstack.getItem() == AncientForgemasteryModItems.ANCHORED_ENDER_PEARL.get() || itemstack.getItem() == AncientForgemasteryModItems.WARPED_ENDER_PEARL.get())
				&& !itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:anchor").equals("") && !itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:biomeID").equals("")) {
			// Reached only for the two pearl items when both af:anchor and af:biomeID are
			// non-empty. getString gives "" for missing keys, so pearls without that data get no
			// extra lines.
			if (Screen.hasShiftDown()) {
				// Works out a display name for the stored biome id. It returns an empty string at
				// each step where the data is missing or the id cannot be parsed.
				biome = new Supplier<String>() {
					@Override
					public String get() {
						if (itemstack == null)
							return "";
						CustomData cd = itemstack.get(DataComponents.CUSTOM_DATA);
						if (cd == null)
							return "";
						String biomeId = cd.copyTag().getString("af:biomeID");
						if (biomeId == null || biomeId.isEmpty())
							return "";
						// tryParse returns null for a malformed id instead of throwing, so a bad
						// stored value just gives an empty name.
						ResourceLocation rl = ResourceLocation.tryParse(biomeId);
						if (rl == null)
							return "";
						// 1) Try translation key: biome.<namespace>.<path>
						String key = Util.makeDescriptionId("biome", rl);
						String translated = Component.translatable(key).getString();
						// getString returns the key itself when no translation exists; that
						// equality marks an untranslated biome.
						if (!translated.equals(key))
							return translated;
						// 2) Fallback: make a nice title from the path
						String path = rl.getPath().replace('_', ' ');
						// Each space-separated word gets its first letter capitalised:
						// "example:deep_dark_cave" gives "Deep Dark Cave". Slashes in the path
						// stay as they are.
						return Arrays.stream(path.split(" ")).map(w -> w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1)).reduce((a, b) -> a + " " + b).orElse(path);
					}
				}.get();
				// With an empty biome name the line holds only the gray code and no text, but it
				// still takes index 1.
				tooltip.add(1, Component.literal("\u00A77" + (!biome.isEmpty() ? Component.translatable("tooltip.ancient_forgemastery.warping_lantern.biome", Component.literal(biome)).getString() : "")));
				// Only this one stored key is translated; any other anchor value is shown as
				// literal text.
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:anchor").equals("item.ancient_forgemastery.warping_lantern")) {
					tooltip.add(2, Component.literal("\u00A76 " + Component.translatable(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:anchor")).getString()));
				} else {
					tooltip.add(2, Component.literal("\u00A76 " + itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("af:anchor")));
				}
				// The hint sits at index 3, after the biome and anchor lines.
				tooltip.add(3, Component.literal("\u00A78[\u00A77" + Component.translatable("key.sneak").getString() + "\u00A78+\u00A77" + Component.translatable("key.mouse.right").getString() + "\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.use_on_target").getString()));
			} else {
				// Without Shift only this hint is added, and the biome and anchor stay hidden.
				tooltip.add(1, Component.literal("\u00A78" + Component.translatable("options.key.hold").getString() + " [\u00A77Shift\u00A78] " + Component.translatable("tooltip.ancient_forgemastery.add.more_info").getString()));
			}
		}
	}

}
