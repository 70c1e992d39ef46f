/*
 * Drives the ravaging claws and the shield of vindication through a running game. The tests use
 * items directly, set health, equipment, cooldowns and game time, advance ticks and post events.
 * They then read attribute modifiers, player variables, item custom data, model numbers and the
 * level's recorded calls. The asserted tick counts, amounts and vectors are the figures the mod's
 * handlers have to produce.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ClawsShieldTest extends InGame {
	/**
	 * Id of the attack-damage modifier that rage adds. bonus() looks it up on any living entity,
	 * players and piglins alike.
	 */
	static final ResourceLocation BONUS = ResourceLocation.parse("ancient_forgemastery:ravaging_claws_attack_damage");

	/**
	 * Reads the rage bonus as a number, with 0 for no modifier, so a removed bonus compares equal
	 * to 0.
	 */
	static double bonus(LivingEntity e) {
		AttributeModifier m = e.getAttribute(Attributes.ATTACK_DAMAGE).getModifier(BONUS);
		return m == null ? 0 : m.amount();
	}

	/**
	 * True when the level recorded a playSound call for this sound id since the calls were last
	 * cleared. The prefix match also accepts any text after the id.
	 */
	boolean played(String sound) {
		return level.calls.stream().anyMatch(c -> c.startsWith("playSound " + sound));
	}

	/**
	 * Calls the item's own use on the server level, skipping the client click path, and keeps only
	 * the interaction result.
	 */
	InteractionResult use(InteractionHand hand) {
		return player.getItemInHand(hand).getItem().use(level, player, hand).getResult();
	}

	@Test
	void clawsUseStartsTimedRage() {
		Item claws = AncientForgemasteryModItems.RAVAGING_CLAWS.get();
		LivingEntity wolf = spawn(EntityType.WOLF, 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(claws));
		// Claws without a level are used as level 1: the use stamps af:lvl 1 and af:rc_on on the
		// stack, and RC_COOLDOWN holds 1600.
		assertEquals(InteractionResult.SUCCESS, use(InteractionHand.MAIN_HAND));
		assertTrue(vars(player).RC_ON);
		assertEquals(1600, vars(player).RC_COOLDOWN);
		assertEquals(1, data(player.getMainHandItem()).getDouble("af:lvl"));
		assertTrue(data(player.getMainHandItem()).getBoolean("af:rc_on"));
		// The wolf spawned at offset 2 is pushed along x by 1.0 with 0.2 lift at level 1.
		assertEquals(new Vec3(1.0, 0.2, 0), wolf.getDeltaMovement());
		assertTrue(played("minecraft:entity.ravager.roar") && played("ancient_forgemastery:ravaging_claws_unsheathe"));
		// A second use while raging passes, so rage can't be restarted early.
		assertEquals(InteractionResult.PASS, use(InteractionHand.MAIN_HAND));
		// Rage lasts exactly 400 ticks: still on after 399, off on the 400th.
		tick(399);
		assertTrue(vars(player).RC_ON);
		tick(1);
		assertFalse(vars(player).RC_ON);
		// The item cooldown is still running 1999 ticks after the use and is gone at 2000. That is
		// the 400-tick rage followed by the 1600 held in RC_COOLDOWN.
		tick(1599);
		assertTrue(player.getCooldowns().isOnCooldown(claws));
		tick(1);
		assertFalse(player.getCooldowns().isOnCooldown(claws));
	}

	@Test
	void rageScalesWithLevelAndOnlyFromTheMainHand() {
		Item claws = AncientForgemasteryModItems.RAVAGING_CLAWS.get();
		player.setItemInHand(InteractionHand.OFF_HAND, lvl(claws, 3));
		// Claws used from the off hand pass and start nothing.
		assertEquals(InteractionResult.PASS, use(InteractionHand.OFF_HAND));
		assertFalse(vars(player).RC_ON);
		LivingEntity near = spawn(EntityType.WOLF, 2), far = spawn(EntityType.WOLF, 9);
		player.setItemInHand(InteractionHand.MAIN_HAND, lvl(claws, 3));
		assertEquals(InteractionResult.SUCCESS, use(InteractionHand.MAIN_HAND));
		// Level 3 shortens the cooldown to 1200, 200 less per level than the 1600 at level 1.
		assertEquals(1200, vars(player).RC_COOLDOWN);
		// Rage marks the claws in the off hand too, not only the stack that was used.
		assertTrue(data(player.getOffhandItem()).getBoolean("af:rc_on"));
		// At level 3 the knockback doubles to 2.0 with 0.4 lift, while a wolf 9 blocks away isn't
		// touched.
		assertEquals(new Vec3(2.0, 0.4, 0), near.getDeltaMovement());
		assertEquals(Vec3.ZERO, far.getDeltaMovement());
		player.setHealth(13);
		tick(1);
		// With 7 health missing, level 3 gives a bonus of 7. At level 1, 10 missing health gives
		// only 5.
		assertEquals(7.0, bonus(player));
		// Rage lasts 600 ticks at level 3, against 400 at level 1.
		tick(598);
		assertTrue(vars(player).RC_ON);
		tick(1);
		assertFalse(vars(player).RC_ON);
	}

	@Test
	void rageBonusFollowsMissingHealthLeavesWithTheHandAndSheathes() {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AncientForgemasteryModItems.RAVAGING_CLAWS.get()));
		// Keeps the held stack itself, so its data and model can still be read after the hand
		// changes.
		ItemStack claws = player.getMainHandItem();
		use(InteractionHand.MAIN_HAND);
		player.setHealth(13.4F);
		tick(1);
		// 6.6 missing health at level 1 gives 3, and 10 missing gives 5 below, so the amount is
		// not a plain half of the missing health.
		assertEquals(3.0, bonus(player));
		// While raging, the claws show model 1.
		assertEquals(1, cmd(claws));
		player.setHealth(10);
		tick(1);
		assertEquals(5.0, bonus(player));
		// The last applied bonus is also kept in the player's persistent data.
		assertEquals(5.0, player.getPersistentData().getDouble("af:lastBonusDamage"));
		// Full health takes the bonus to 0 without ending rage, and the bonus comes back once
		// health drops again.
		player.setHealth(20);
		tick(1);
		assertEquals(0, bonus(player));
		player.setHealth(10);
		tick(1);
		assertEquals(5.0, bonus(player));
		// Selecting another hotbar slot removes the bonus and zeroes the stored value. Returning
		// to slot 0 restores it on the next tick.
		player.getInventory().selected = 1;
		tick(1);
		assertEquals(0, bonus(player));
		assertEquals(0, player.getPersistentData().getDouble("af:lastBonusDamage"));
		player.getInventory().selected = 0;
		tick(1);
		assertEquals(5.0, bonus(player));
		// Checks the client's copy of the stack: the first line after the main-hand modifiers
		// header has to carry the current bonus of 5. The loop keeps the last matching header.
		ItemStack seen = Minecraft.getInstance().player.getInventory().getItem(0);
		List<Component> lines = seen.getTooltipLines(Item.TooltipContext.EMPTY, Minecraft.getInstance().player, TooltipFlag.NORMAL);
		int header = -1;
		for (int i = 0; i < lines.size(); i++)
			if (lines.get(i).getContents() instanceof TranslatableContents t && t.getKey().equals("item.modifiers.mainhand"))
				header = i;
		assertEquals(" 5 tooltip.ancient_forgemastery.ravaging_claws.bonus_attack_damage", lines.get(header + 1).getString());
		// Clearing the recorded calls makes the stunned-sound check below see only sounds from the
		// rage ending.
		level.calls.clear();
		// 400 more ticks end the rage: the stack loses af:rc_on, returns to model 0 and the bonus
		// is gone.
		tick(400);
		assertFalse(data(claws).getBoolean("af:rc_on"));
		assertEquals(0, cmd(claws));
		assertEquals(0, bonus(player));
		assertTrue(played("minecraft:entity.ravager.stunned"));
	}

	@Test
	void shieldRepairsWithHornAndShowsItsBlockingModel() {
		Item shield = AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get();
		ItemStack s = new ItemStack(shield);
		// The shield has 829 durability, is fire resistant and repairs with ravager horn but not
		// with netherite scrap.
		assertEquals(829, s.getMaxDamage());
		assertTrue(s.has(DataComponents.FIRE_RESISTANT));
		assertTrue(shield.isValidRepairItem(s, new ItemStack(AncientForgemasteryModItems.RAVAGER_HORN.get())));
		assertFalse(shield.isValidRepairItem(s, new ItemStack(Items.NETHERITE_SCRAP)));
		player.setItemInHand(InteractionHand.OFF_HAND, s);
		// The vanilla blocking property reads 0 until the shield is used from the off hand and 1
		// afterwards, so the blocking model applies.
		var blocking = ItemProperties.getProperty(s, ResourceLocation.parse("minecraft:blocking"));
		assertEquals(0, blocking.call(s, null, player, 0));
		use(InteractionHand.OFF_HAND);
		assertEquals(1, blocking.call(s, null, player, 0));
	}

	@Test
	void offShieldModelFollowsHandAndCooldown() {
		Item shield = AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get();
		ItemStack s = new ItemStack(shield);
		// An off shield on cooldown in the off hand shows model 1 after one tick.
		CustomData.update(DataComponents.CUSTOM_DATA, s, t -> t.putBoolean("af:sov_off", true));
		player.setItemInHand(InteractionHand.OFF_HAND, s);
		player.getCooldowns().addCooldown(shield, 40);
		tick(1);
		assertEquals(1, cmd(s));
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		// In the main hand the model drops to 0 while af:sov_off stays set.
		player.setItemInHand(InteractionHand.MAIN_HAND, s);
		tick(1);
		assertEquals(0, cmd(s));
		assertTrue(data(s).getBoolean("af:sov_off"));
		player.getInventory().setItem(0, ItemStack.EMPTY);
		// Moved to inventory slot 5, the stack shows model 1 again.
		player.getInventory().setItem(5, s);
		tick(1);
		assertEquals(1, cmd(s));
		// Three ticks have already passed, so 40 more run past the 40-tick cooldown. The flag then
		// clears and the model returns to 0.
		tick(40);
		assertFalse(data(s).getBoolean("af:sov_off"));
		assertEquals(0, cmd(s));
	}

	/**
	 * Puts a new off shield in the main hand with a 100-tick cooldown, which outlasts each check
	 * below. No model is set on it.
	 */
	ItemStack offShield() {
		ItemStack s = new ItemStack(AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get());
		CustomData.update(DataComponents.CUSTOM_DATA, s, t -> t.putBoolean("af:sov_off", true));
		player.setItemInHand(InteractionHand.MAIN_HAND, s);
		player.getCooldowns().addCooldown(s.getItem(), 100);
		return s;
	}

	@Test
	void offShieldLeavingTheHandGetsTheOffModel() {
		offShield();
		// Tossing the held stack has to give the dropped item model 1 at once, with no tick in
		// between.
		player.drop(true);
		ItemEntity tossed = (ItemEntity) level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
		assertEquals(1, cmd(tossed.getItem()));
		ItemStack framed = offShield();
		// Only the posted interaction event is exercised here, and the framed stack gets model 1.
		ItemFrame frame = spawn(EntityType.ITEM_FRAME, 1);
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, frame));
		assertEquals(1, cmd(framed));
		offShield();
		tick(1);
		// Menu slot 36 of the player inventory menu is hotbar slot 0. Once picked up, the carried
		// stack keeps model 0 until the next tick sets it to 1.
		player.inventoryMenu.clicked(36, 0, ClickType.PICKUP, player);
		assertEquals(0, cmd(player.inventoryMenu.getCarried()));
		tick(1);
		assertEquals(1, cmd(player.inventoryMenu.getCarried()));
		// Emptying the carried stack keeps it out of the death drops.
		player.inventoryMenu.setCarried(ItemStack.EMPTY);
		ItemStack plain = new ItemStack(AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get());
		player.getInventory().setItem(3, plain);
		offShield();
		// The shield tossed earlier still lies in the level, so on death exactly two off shields
		// are found, both with model 1. The plain shield drops with no flag and model 0.
		player.kill();
		List<ItemStack> drops = level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
		assertEquals(List.of(true, true), drops.stream().filter(d -> data(d).getBoolean("af:sov_off")).map(d -> cmd(d) == 1).toList());
		assertTrue(drops.stream().anyMatch(d -> d.is(plain.getItem()) && !data(d).getBoolean("af:sov_off") && cmd(d) == 0));
	}

	/**
	 * Spawns a mob holding claws with no level, with off hand and head cleared, so spawn gear
	 * can't add a shield or helmet to the checks.
	 */
	Mob clawed(EntityType<? extends Mob> type, double dx) {
		Mob mob = spawn(type, dx);
		mob.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(AncientForgemasteryModItems.RAVAGING_CLAWS.get()));
		mob.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
		mob.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
		return mob;
	}

	@Test
	void clawedPiglinHurtBelowSixtyPercentRages() {
		// Game time is set because the rest rule tested below is measured against it.
		world.setGameTime(1000);
		Mob brute = clawed(EntityType.PIGLIN_BRUTE, -2);
		DamageSource hit = level.damageSources().playerAttack(player);
		// A wolf placed one block above the brute has no horizontal offset, so it gets only the
		// 0.2 lift.
		LivingEntity above = spawn(EntityType.WOLF, -2);
		above.setPos(brute.getX(), brute.getY() + 1, brute.getZ());
		// 20 damage from a player makes the brute rage with bonus 10 and claws model 1. The
		// attacker is pushed by 1.0 along x with 0.2 lift.
		brute.hurt(hit, 20);
		assertTrue(brute.getPersistentData().getBoolean("af_ravagingOn"));
		assertEquals(10.0, bonus(brute));
		assertEquals(1, cmd(brute.getMainHandItem()));
		assertEquals(new Vec3(1.0, 0.2, 0), player.getDeltaMovement());
		assertEquals(new Vec3(0, 0.2, 0), above.getDeltaMovement());
		assertTrue(played("minecraft:entity.ravager.roar"));
		// A piglin's rage also lasts exactly 400 ticks. It ends with the stunned sound, no bonus
		// and model 0.
		tick(399);
		assertTrue(brute.getPersistentData().getBoolean("af_ravagingOn"));
		tick(1);
		assertFalse(brute.getPersistentData().getBoolean("af_ravagingOn"));
		assertEquals(0, bonus(brute));
		assertEquals(0, cmd(brute.getMainHandItem()));
		assertTrue(played("minecraft:entity.ravager.stunned"));
	}

	@Test
	void piglinRageNeedsADeepHitNoShieldAndARest() {
		world.setGameTime(1000);
		DamageSource hit = level.damageSources().generic();
		Mob brute = clawed(EntityType.PIGLIN_BRUTE, 5);
		// A 10-damage hit is not deep enough to start rage.
		brute.hurt(hit, 10);
		assertFalse(brute.getPersistentData().getBoolean("af_ravagingOn"));
		// Zeroing invulnerableTime lets the next hit land at once. A genericKill hit of 20 still
		// starts no rage.
		brute.invulnerableTime = 0;
		brute.hurt(level.damageSources().genericKill(), 20);
		assertFalse(brute.getPersistentData().getBoolean("af_ravagingOn"));
		Mob shielded = clawed(EntityType.PIGLIN_BRUTE, 5);
		// With the shield in the off hand even 25 damage starts nothing, until af_vindicationUsed
		// is set. After that a 1-damage hit is enough.
		shielded.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get()));
		shielded.hurt(hit, 25);
		assertFalse(shielded.getPersistentData().getBoolean("af_ravagingOn"));
		shielded.getPersistentData().putBoolean("af_vindicationUsed", true);
		shielded.invulnerableTime = 0;
		shielded.hurt(hit, 1);
		assertTrue(shielded.getPersistentData().getBoolean("af_ravagingOn"));
		// A hit right after a rage ends doesn't restart it. The same hit 401 game ticks later
		// does.
		tick(400);
		shielded.invulnerableTime = 0;
		shielded.hurt(hit, 1);
		assertFalse(shielded.getPersistentData().getBoolean("af_ravagingOn"));
		world.setGameTime(world.getGameTime() + 401);
		shielded.invulnerableTime = 0;
		shielded.hurt(hit, 1);
		assertTrue(shielded.getPersistentData().getBoolean("af_ravagingOn"));
		Mob piglin = clawed(EntityType.PIGLIN, 5);
		// A plain piglin doesn't rage from 16 damage, but with the howling helmet it rages from
		// the same hit.
		piglin.hurt(hit, 16);
		assertFalse(piglin.getPersistentData().getBoolean("af_ravagingOn"));
		Mob helmed = clawed(EntityType.PIGLIN, 5);
		helmed.setItemSlot(EquipmentSlot.HEAD, new ItemStack(AncientForgemasteryModItems.HOWLING_HELMET.get()));
		helmed.hurt(hit, 16);
		assertTrue(helmed.getPersistentData().getBoolean("af_ravagingOn"));
	}

	/**
	 * Seeds the level random just before the entity joins, so the join-time equipment rolls
	 * repeat. The assertions depend on these fixed seeds.
	 */
	Mob spawnSeeded(EntityType<? extends Mob> type, long seed) {
		Mob m = type.create(level);
		level.random.setSeed(seed);
		level.addFreshEntity(m);
		return m;
	}

	@Test
	void piglinsSpawnWithArtifactsOnlyWhileTheGameruleIsOn() {
		Mob brute = spawnSeeded(EntityType.PIGLIN_BRUTE, -1777919030706361545L);
		// With this seed the brute gets gauntlet, shield and helmet, each tagged
		// af:piglin_generated, and the loop strips them again.
		assertEquals(AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get(), brute.getMainHandItem().getItem());
		assertEquals(AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get(), brute.getOffhandItem().getItem());
		assertEquals(AncientForgemasteryModItems.HOWLING_HELMET.get(), brute.getItemBySlot(EquipmentSlot.HEAD).getItem());
		for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND, EquipmentSlot.HEAD }) {
			assertTrue(data(brute.getItemBySlot(slot)).getBoolean("af:piglin_generated"));
			brute.setItemSlot(slot, ItemStack.EMPTY);
		}
		// Replaying the join event with the same seed leaves the brute bare, as does a join
		// flagged as loaded from disk.
		level.random.setSeed(-1777919030706361545L);
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(brute, level));
		assertTrue(brute.getMainHandItem().isEmpty());
		// With this seed a plain piglin gets only the claws.
		Mob piglin = spawnSeeded(EntityType.PIGLIN, -4954619338332198430L);
		assertEquals(AncientForgemasteryModItems.RAVAGING_CLAWS.get(), piglin.getMainHandItem().getItem());
		assertTrue(piglin.getOffhandItem().isEmpty());
		Mob loaded = EntityType.PIGLIN_BRUTE.create(level);
		level.random.setSeed(-1777919030706361545L);
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(loaded, level, true));
		assertTrue(loaded.getMainHandItem().isEmpty());
		// With the gamerule off, the seed that equipped the brute before gives nothing.
		console("gamerule doPiglinEquipped false");
		assertTrue(spawnSeeded(EntityType.PIGLIN_BRUTE, -1777919030706361545L).getMainHandItem().isEmpty());
	}
}
