/*
 * Checks client-facing and world behaviour in the harness: artifact and anchored pearl tooltips
 * with and without Shift, the pearl's model value as it tracks a warping lantern, ember blossom
 * particles, drops of named animals, and wolf fur shedding. Shift is pressed by adding its key
 * code to the shared InputConstants.DOWN set. releaseShift clears that set after each test, so a
 * held key doesn't carry over into the next one.
 */
package net.mcreator.ancientforgemastery;

import com.mojang.blaze3d.platform.InputConstants;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModBlocks;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TooltipsWorldTest extends InGame {
	@AfterEach
	void releaseShift() {
		InputConstants.DOWN.clear();
	}

	private List<String> tooltip(ItemStack stack) {
		// Returns the stack's tooltip lines as plain strings, built for the client player with the
		// normal, non-advanced flag.
		return stack.getTooltipLines(Item.TooltipContext.of(level), Minecraft.getInstance().player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
	}

	@Test
	void artifactTooltipShowsLevelThenStatsWithShift() {
		ItemStack medallion = lvl(AncientForgemasteryModItems.COLLECTOR_MEDALLION.get(), 2);
		List<String> lines = tooltip(medallion);
		assertTrue(lines.get(1).contains("tooltip.ancient_forgemastery.collection_medallion.description"), lines.toString());
		assertTrue(lines.get(2).contains("tooltip_level 2]"), lines.toString());
		assertTrue(lines.get(3).contains("[\u00A77Shift\u00A78]"), lines.toString());
		InputConstants.DOWN.add(InputConstants.KEY_LSHIFT);
		lines = tooltip(medallion);
		assertEquals("\u00A76 45 gui.ancient_forgemastery.forging_altar_gui.tooltip_level_storage", lines.get(2));
		assertEquals("\u00A76 x3 gui.ancient_forgemastery.forging_altar_gui.tooltip_experience_orb", lines.get(3));
		// An artifact without a level is given level 1 by its tooltip; other items are left alone.
		ItemStack tome = new ItemStack(AncientForgemasteryModItems.ENCHANTING_TOME.get());
		tooltip(tome);
		assertEquals(1, tome.get(DataComponents.CUSTOM_DATA).copyTag().getDouble("af:lvl"));
		ItemStack horn = new ItemStack(AncientForgemasteryModItems.RAVAGER_HORN.get());
		tooltip(horn);
		assertTrue(horn.get(DataComponents.CUSTOM_DATA) == null);
	}

	@Test
	void anchoredPearlShowsItsAnchorOnlyWithShift() {
		ItemStack pearl = new ItemStack(AncientForgemasteryModItems.ANCHORED_ENDER_PEARL.get());
		CustomData.update(DataComponents.CUSTOM_DATA, pearl, tag -> {
			tag.putString("af:anchor", "12 64 -3");
			tag.putString("af:biomeID", "minecraft:plains");
		});
		// Line count without Shift, to compare against the count with it.
		int plain = tooltip(pearl).size();
		InputConstants.DOWN.add(InputConstants.KEY_LSHIFT);
		List<String> lines = tooltip(pearl);
		// Shift adds lines, and one of them holds the anchor coordinates.
		assertTrue(lines.size() > plain, lines.toString());
		assertTrue(String.join("|", lines).contains("12 64 -3"), lines.toString());
	}

	/**
	 * Makes a pearl whose custom data marks it as tracked by a lantern at the given block and
	 * dimension id.
	 */
	private ItemStack trackedPearl(BlockPos anchor, String dimension) {
		ItemStack pearl = new ItemStack(AncientForgemasteryModItems.ANCHORED_ENDER_PEARL.get());
		CustomData.update(DataComponents.CUSTOM_DATA, pearl, tag -> {
			tag.putBoolean("af:warpingLanternTracked", true);
			tag.putDouble("af:xpos", anchor.getX());
			tag.putDouble("af:ypos", anchor.getY());
			tag.putDouble("af:zpos", anchor.getZ());
			tag.putString("af:dimensionID", dimension);
		});
		return pearl;
	}

	private int modelAfterTicks(ItemStack pearl, int ticks) {
		// Puts the pearl in the main hand, lets the given ticks pass and reads the model value of
		// the stack held afterwards.
		player.setItemInHand(InteractionHand.MAIN_HAND, pearl);
		tick(ticks);
		return cmd(player.getMainHandItem());
	}

	@Test
	void anchoredPearlModelTellsWhetherItsLanternIsUsable() {
		BlockPos anchor = player.blockPosition().offset(5, 0, 0);
		level.setBlock(anchor, AncientForgemasteryModBlocks.EMPTY_WARPING_LANTERN_BLOCK.get().defaultBlockState(), 3);
		// A solid block above the lantern, another dimension, or a stack that is not tracked.
		level.setBlock(anchor.above(2), Blocks.STONE.defaultBlockState(), 3);
		ItemStack pearl = trackedPearl(anchor, "minecraft:overworld");
		// With stone two blocks above the lantern the model value is 1, and clearing that block
		// gives 0.
		assertEquals(1, modelAfterTicks(pearl, 20));
		level.setBlock(anchor.above(2), Blocks.AIR.defaultBlockState(), 3);
		assertEquals(0, modelAfterTicks(pearl, 20));
		// A pearl anchored in another dimension gets 1 even with the space above the lantern
		// clear.
		assertEquals(1, modelAfterTicks(trackedPearl(anchor, "minecraft:the_nether"), 20));
		// Away from the hands the pearl is checked only every 100 ticks.
		ItemStack stored = trackedPearl(anchor, "minecraft:the_nether");
		// Slot 9 is in the main inventory, outside the hotbar, so the pearl is in neither hand.
		player.getInventory().setItem(9, stored);
		// Ticks to one short of the next multiple of 100 of tickCount: at tickCount 130 that is
		// 100 - 30 - 1 = 69 ticks, ending at 199, and the single tick after it reaches 200.
		tick(100 - player.tickCount % 100 - 1);
		assertEquals(null, stored.get(DataComponents.CUSTOM_MODEL_DATA));
		tick(1);
		assertEquals(1, stored.get(DataComponents.CUSTOM_MODEL_DATA).value());
		ItemStack untracked = trackedPearl(anchor, "minecraft:the_nether");
		// With the tracked flag off, no model value is set even while the pearl is held.
		CustomData.update(DataComponents.CUSTOM_DATA, untracked, tag -> tag.putBoolean("af:warpingLanternTracked", false));
		modelAfterTicks(untracked, 20);
		assertEquals(null, untracked.get(DataComponents.CUSTOM_MODEL_DATA));
	}

	@Test
	void emberBlossomBlockGivesOffSparksOnTheClient() {
		BlockPos pos = new BlockPos(3, 64, 3);
		BlockState state = AncientForgemasteryModBlocks.EMBER_BLOSSOM_BLOCK.get().defaultBlockState();
		var clientLevel = Minecraft.getInstance().level;
		// Only calls recorded on the client level after this point are searched.
		int before = clientLevel.calls.size();
		// A fixed seed makes the random draws the same on every run.
		state.getBlock().animateTick(state, clientLevel, pos, RandomSource.create(1));
		assertTrue(clientLevel.calls.subList(before, clientLevel.calls.size()).stream().anyMatch(c -> c.contains("ember_spark")), clientLevel.calls.toString());
	}

	/**
	 * Gives the wolf an ender pearl with a drop chance above 1, so no random roll decides the
	 * drop. It then kills the wolf with a 1000-damage player attack and counts pearl items within
	 * 4 blocks of its box.
	 */
	private int dropsOf(Wolf wolf) {
		wolf.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.ENDER_PEARL));
		wolf.setDropChance(EquipmentSlot.MAINHAND, 2.0F);
		level.addFreshEntity(wolf);
		wolf.hurt(level.damageSources().playerAttack(player), 1000);
		return level.getEntitiesOfClass(ItemEntity.class, wolf.getBoundingBox().inflate(4), e -> e.getItem().is(Items.ENDER_PEARL)).size();
	}

	@Test
	void namedAnimalsDropNothingUntilTheirThirdResurrection() {
		Wolf named = new Wolf(EntityType.WOLF, level);
		named.setCustomName(Component.literal("Rex"));
		// A named wolf drops nothing.
		assertEquals(0, dropsOf(named));
		Wolf plain = new Wolf(EntityType.WOLF, level);
		// The other wolves stand 20 blocks away, so their pearls fall outside each other's 4-block
		// search.
		plain.setPos(20, 64, 20);
		assertEquals(1, dropsOf(plain));
		Wolf resurrected = new Wolf(EntityType.WOLF, level);
		resurrected.setPos(-20, 64, -20);
		resurrected.setCustomName(Component.literal("Old"));
		// A named wolf whose resurrected count is 3 drops its pearl again.
		resurrected.getPersistentData().putDouble("af:resurrected", 3);
		assertEquals(1, dropsOf(resurrected));
	}

	@Test
	void wolfShedsFurOnceAfterDryingOff() {
		Wolf wolf = new Wolf(EntityType.WOLF, level);
		BlockPos pos = new BlockPos(8, 64, 8);
		// Stone under the wolf gives it ground to stand on at y 64.
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		wolf.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
		level.addFreshEntity(wolf);
		level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
		tick(20);
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		// 20 ticks in water and then 60 in air give one fur.
		tick(60);
		assertEquals(1, furNear(wolf));
		level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
		tick(20);
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		tick(60);
		// After a second soaking there is still only one fur nearby, so the wolf sheds only once.
		assertEquals(1, furNear(wolf));
	}

	/**
	 * Counts wolf fur items within 8 blocks of the wolf's box.
	 */
	private int furNear(Wolf wolf) {
		return level.getEntitiesOfClass(ItemEntity.class, wolf.getBoundingBox().inflate(8), e -> e.getItem().is(AncientForgemasteryModItems.WOLF_FUR.get())).size();
	}
}
