/*
 * Covers two items. The medallion moves experience between the player and af:xpStored in its
 * custom data, by use or when experience orbs touch the player. Its capacity and orb multiplier
 * depend on af:lvl, and the model marks empty, holding or full. The elixir raises max health in
 * steps through the attribute modifier EOV. That modifier must survive both death and a return
 * from the End when respawn copies the player and posts PlayerEvent.Clone.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;

import static org.junit.jupiter.api.Assertions.*;

class MedallionElixirTest extends InGame {
	static final ResourceLocation EOV = ResourceLocation.parse("ancient_forgemastery:elixir_of_vitality_max_health");

	/**
	 * Sets af:lvl and af:xpStored before the stack goes into the given hand.
	 */
	ItemStack medallion(InteractionHand hand, double lvl, double stored) {
		ItemStack s = new ItemStack(AncientForgemasteryModItems.COLLECTOR_MEDALLION.get());
		CustomData.update(DataComponents.CUSTOM_DATA, s, t -> {
			t.putDouble("af:lvl", lvl);
			t.putDouble("af:xpStored", stored);
		});
		player.setItemInHand(hand, s);
		return s;
	}

	InteractionResult use(ItemStack s, boolean sneak) {
		player.setShiftKeyDown(sneak);
		return s.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult();
	}

	/**
	 * The orb spawns on the player and gets 3 ticks to be picked up. It must be gone by then, and
	 * the return is only the experience the player gained, not what the medallion took.
	 */
	int orb(int value) {
		ExperienceOrb orb = new ExperienceOrb(level, player.getX(), player.getY(), player.getZ(), value);
		level.addFreshEntity(orb);
		int before = player.totalExperience;
		tick(3);
		assertTrue(orb.isRemoved());
		return player.totalExperience - before;
	}

	/**
	 * This is the modifier's amount, which adds straight to max health: 6 gives 26.
	 */
	double hearts(ServerPlayer p) {
		AttributeModifier m = p.getAttribute(Attributes.MAX_HEALTH).getModifier(EOV);
		return m == null ? 0 : m.amount();
	}

	@Test
	void medallionStoresAndGivesBackExperience() {
		ItemStack s = medallion(InteractionHand.MAIN_HAND, 0, 0);
		player.giveExperiencePoints(100);
		assertEquals(InteractionResult.SUCCESS, use(s, false));
		// One use moves at most 55 points: out of 100 it takes 55, then the remaining 45. Sneaking
		// gives points back in the same steps. A use with nothing to move passes.
		assertEquals(55, data(s).getDouble("af:xpStored"));
		assertEquals(45, player.totalExperience);
		assertEquals(1, cmd(s));
		use(s, false);
		assertEquals(100, data(s).getDouble("af:xpStored"));
		assertEquals(0, player.totalExperience);
		assertEquals(InteractionResult.PASS, use(s, false));
		assertEquals(InteractionResult.SUCCESS, use(s, true));
		assertEquals(45, data(s).getDouble("af:xpStored"));
		assertEquals(55, player.totalExperience);
		use(s, true);
		assertEquals(0, data(s).getDouble("af:xpStored"));
		assertEquals(100, player.totalExperience);
		assertEquals(0, cmd(s));
		assertEquals(InteractionResult.PASS, use(s, true));
	}

	@Test
	void medallionCapacityAndModelFollowLevel() {
		player.giveExperiencePoints(10000);
		int xp = player.totalExperience;
		ItemStack s = medallion(InteractionHand.MAIN_HAND, 1, 1420);
		use(s, false);
		// At level 1, 1420 stored plus 55 is 1475, which fills the medallion and shows model 4.
		// The next use passes, so the player lost only 55 in all.
		assertEquals(1475, data(s).getDouble("af:xpStored"));
		assertEquals(4, cmd(s));
		assertEquals(InteractionResult.PASS, use(s, false));
		assertEquals(xp - 55, player.totalExperience);
		s = medallion(InteractionHand.MAIN_HAND, 2, 1430);
		use(s, false);
		assertEquals(1485, data(s).getDouble("af:xpStored"));
		assertEquals(3, cmd(s));
		s = medallion(InteractionHand.MAIN_HAND, 2, 4070);
		assertEquals(InteractionResult.PASS, use(s, false));
		s = medallion(InteractionHand.MAIN_HAND, 3, 4070);
		use(s, false);
		assertEquals(4125, data(s).getDouble("af:xpStored"));
		assertEquals(3, cmd(s));
		s = medallion(InteractionHand.MAIN_HAND, 3, 8690);
		assertEquals(InteractionResult.PASS, use(s, false));
		// This leaves the player with only 20 points, so one use takes all 20 instead of 55.
		player.giveExperiencePoints(-player.totalExperience - 5);
		player.giveExperiencePoints(20);
		s = medallion(InteractionHand.MAIN_HAND, 0, 0);
		use(s, false);
		assertEquals(20, data(s).getDouble("af:xpStored"));
		assertEquals(0, player.totalExperience);
	}

	@Test
	void orbTouchingPlayerIsStoredInHeldMedallion() {
		ItemStack s = medallion(InteractionHand.MAIN_HAND, 0, 0);
		// At level 0 an orb of 10 stores 20, and none of it reaches the player.
		assertEquals(0, orb(10));
		assertEquals(20, data(s).getDouble("af:xpStored"));
		assertEquals(1, cmd(s));
		assertFalse(data(s).getBoolean("af:nonUsable"));
		assertTrue(awarded("store_experience_orbs"));
	}

	@Test
	void orbRulesMultiplierCapacityHands() {
		// Level 2 stores three times the orb's value and level 3 stores four times.
		assertEquals(30, orbInto(InteractionHand.MAIN_HAND, 2, 0, 10));
		assertEquals(40, orbInto(InteractionHand.MAIN_HAND, 3, 0, 10));
		// offhand only: stored once by the multiplier, the XpOrbPickUp handler sees an empty orb
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		assertEquals(20, orbInto(InteractionHand.OFF_HAND, 0, 0, 10));
		assertEquals(0, player.totalExperience);
		// the rest of an orb that fills the medallion goes to the player
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		ItemStack s = medallion(InteractionHand.MAIN_HAND, 0, 1420);
		// 1420 has room for 10 more, which is 5 points of the orb doubled. The other 5 go to the
		// player, and a full medallion is marked af:nonUsable.
		assertEquals(5, orb(10));
		assertEquals(1430, data(s).getDouble("af:xpStored"));
		assertEquals(4, cmd(s));
		assertTrue(data(s).getBoolean("af:nonUsable"));
		assertEquals(7, orb(7));
		assertEquals(1430, data(s).getDouble("af:xpStored"));
		// main hand first; a full main hand lets the offhand collect
		ItemStack off = medallion(InteractionHand.OFF_HAND, 0, 0);
		ItemStack main = medallion(InteractionHand.MAIN_HAND, 0, 0);
		orb(3);
		assertEquals(6, data(main).getDouble("af:xpStored"));
		assertEquals(0, data(off).getDouble("af:xpStored"));
		main = medallion(InteractionHand.MAIN_HAND, 0, 1430);
		orb(3);
		assertEquals(1430, data(main).getDouble("af:xpStored"));
		assertEquals(6, data(off).getDouble("af:xpStored"));
		// what a filled main hand leaves on the orb goes to the offhand through XpOrbPickUp
		player.giveExperiencePoints(100);
		main = medallion(InteractionHand.MAIN_HAND, 0, 1420);
		// The main hand takes 10 to fill up, and the other 5 points of the orb reach the offhand,
		// doubled to 10. So off goes from 6 to 16.
		assertEquals(0, orb(10));
		assertEquals(1430, data(main).getDouble("af:xpStored"));
		assertEquals(16, data(off).getDouble("af:xpStored"));
		// ... and is not given to a player who has no experience to take back
		player.giveExperiencePoints(-player.totalExperience);
		main = medallion(InteractionHand.MAIN_HAND, 0, 1420);
		assertEquals(0, orb(10));
		assertEquals(26, data(off).getDouble("af:xpStored"));
	}

	@Test
	void mergedOrbKeepsItsValueForEachPickup() throws ReflectiveOperationException {
		ItemStack s = medallion(InteractionHand.MAIN_HAND, 0, 0);
		ExperienceOrb orb = new ExperienceOrb(level, player.getX(), player.getY(), player.getZ(), 10);
		// two orbs of 10 that the game has merged into one
		Field count = ExperienceOrb.class.getDeclaredField("count");
		count.setAccessible(true);
		// count 2 means two pickups of 10, each stored doubled: 2 × 10 × 2 = 40. So 6 ticks are
		// given instead of 3.
		count.setInt(orb, 2);
		level.addFreshEntity(orb);
		tick(6);
		assertTrue(orb.isRemoved());
		assertEquals(40, data(s).getDouble("af:xpStored"));
		assertEquals(0, player.totalExperience);
	}

	double orbInto(InteractionHand hand, double lvl, double stored, int value) {
		ItemStack s = medallion(hand, lvl, stored);
		orb(value);
		return data(s).getDouble("af:xpStored");
	}

	/**
	 * Starts drinking, then waits 32 ticks for the drink to finish.
	 */
	ItemStack elixir(double lvl) {
		ItemStack s = lvl(AncientForgemasteryModItems.ELIXIR_OF_VITALITY.get(), lvl);
		player.setItemInHand(InteractionHand.MAIN_HAND, s);
		s.getItem().use(level, player, InteractionHand.MAIN_HAND);
		tick(32);
		return s;
	}

	@Test
	void drinkingElixirAddsHeartsOverTime() {
		ItemStack s = elixir(3);
		assertFalse(player.isUsingItem());
		assertEquals(1, s.getCount());
		assertTrue(player.getCooldowns().isOnCooldown(s.getItem()));
		tick(15);
		assertEquals(0, hearts(player));
		tick(30);
		// Level 3 adds 2 health every 30 ticks, up to 6. The cooldown lasts until the last step.
		assertEquals(2, hearts(player));
		tick(30);
		assertEquals(4, hearts(player));
		assertTrue(player.getCooldowns().isOnCooldown(s.getItem()));
		tick(30);
		assertEquals(6, hearts(player));
		assertEquals(26, player.getMaxHealth());
		assertTrue(awarded("consume_elixir_of_vitality"));
		assertFalse(player.getCooldowns().isOnCooldown(s.getItem()));
	}

	@Test
	void elixirPastTheCapGivesWitherAndDarkness() {
		console("gamerule elixirHeartsCap 2");
		console("af elixirVitality set Dev 1 hearts");
		elixir(3);
		tick(100);
		// The cap of 2 hearts is 4 health, and the command counts hearts at 2 health each. So from
		// 2, only one step applies, and going past the cap gives wither and darkness.
		assertEquals(4, hearts(player));
		assertTrue(player.hasEffect(MobEffects.WITHER));
		assertTrue(player.hasEffect(MobEffects.DARKNESS));
		assertTrue(awarded("limit_elixir_of_vitality"));
	}

	/**
	 * restoreFrom keeps everything only when the player is not dying. The event is posted so that
	 * the mod can copy its modifier onto the new player.
	 */
	ServerPlayer respawn(boolean death) {
		ServerPlayer p = new ServerPlayer(server, level, player.getGameProfile());
		p.restoreFrom(player, !death);
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(p, player, death));
		return p;
	}

	@Test
	void heartsSurviveDeathAndEndReturn() {
		console("af elixirVitality set Dev 5 hearts");
		player.setHealth(25);
		ServerPlayer back = respawn(false);
		assertEquals(10, hearts(back));
		assertEquals(25, back.getHealth());
		player.setHealth(3);
		player.kill();
		ServerPlayer reborn = respawn(true);
		assertEquals(10, hearts(reborn));
		// Death keeps the 10-point modifier, and the reborn player starts at the full 30. Without
		// the modifier, nothing is added.
		assertEquals(30, reborn.getHealth());
		player.getAttribute(Attributes.MAX_HEALTH).removeModifier(EOV);
		assertEquals(0, hearts(respawn(true)));
	}
}
