/*
 * Drives two items through a running game, using the world, server and player that InGame sets up
 * fresh for each test. Each gauntlet hit records the target's UUID and an impulse count in the
 * stack's custom data, in slots af:target1 to af:target3. A use then damages and flings every
 * marked mob and clears the marks. In holder mode, a use instead launches the player and spends
 * one holder impulse. The boots start a dash when the client sends JumpPressedMessage for a jump
 * pressed in the air. The dash state lives in the player variables SB_ON, SB_DURATION and
 * SB_OFFTICK until landing or the off tick.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.network.ImpulseHolderPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GauntletBootsTest extends InGame {
	/**
	 * Replaces whatever the main hand holds. It pins the game time at 1000 so that
	 * af:lastImpulseStoredTick has a known value.
	 */
	ItemStack gauntlet() {
		ItemStack s = new ItemStack(AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get());
		player.setItemSlot(EquipmentSlot.MAINHAND, s);
		world.setGameTime(1000);
		return s;
	}

	/**
	 * The skeleton stands at x 0 at the player's height, z blocks along the z axis. It is added to
	 * the level so that a later use can find it again by its UUID.
	 */
	Skeleton mob(double z) {
		Skeleton m = new Skeleton(EntityType.SKELETON, level);
		m.moveTo(0, player.getY(), z);
		level.addFreshEntity(m);
		return m;
	}

	InteractionResult use(ItemStack s) {
		return s.use(level, player, InteractionHand.MAIN_HAND).getResult();
	}

	@Test
	void hitMarksTarget() {
		ItemStack g = gauntlet();
		Skeleton a = mob(2), b = mob(3);
		player.attack(a);
		CompoundTag t = data(g);
		assertEquals(a.getStringUUID(), t.getString("af:target1"));
		assertEquals(1, t.getDouble("af:target1_impulse"));
		assertEquals(1, t.getDouble("af:target_impulse"));
		assertTrue(t.getBoolean("af:target_mode"));
		assertEquals(1000, t.getDouble("af:lastImpulseStoredTick"));
		// Elsewhere 21 ticks pass between hits, but here only 5 do. So this second hit, even on a
		// new mob, must leave the tag exactly as it was.
		tick(5);
		player.attack(b);
		assertEquals(t, data(g));
	}

	@Test
	void hitRules() {
		ItemStack g = gauntlet();
		Skeleton a = mob(2), b = mob(3), c = mob(4);
		player.attack(a);
		// Hitting the same mob again raises its slot's impulse to 2, and b then takes slot 2.
		// af:target_impulse is the sum of the slots: 2 + 1 = 3, and after c it is 4.
		tick(21);
		player.attack(a);
		tick(21);
		player.attack(b);
		CompoundTag t = data(g);
		assertEquals(2, t.getDouble("af:target1_impulse"));
		assertEquals(b.getStringUUID(), t.getString("af:target2"));
		assertEquals(3, t.getDouble("af:target_impulse"));
		tick(21);
		player.attack(c);
		tick(21);
		player.attack(mob(5));
		t = data(g);
		// The fourth distinct mob finds the three slots full. It adds nothing: the total stays at
		// 4 and af:target4 is never written.
		assertEquals(4, t.getDouble("af:target_impulse"));
		assertEquals(c.getStringUUID(), t.getString("af:target3"));
		assertEquals("", t.getString("af:target4"));
		// gauntlet() puts a new stack in the main hand, so h is the one being hit with. A stack in
		// holder mode stores no target impulse.
		ItemStack h = gauntlet();
		CustomData.update(DataComponents.CUSTOM_DATA, h, x -> x.putBoolean("af:holder_mode", true));
		tick(21);
		player.attack(mob(6));
		assertEquals(0, data(h).getDouble("af:target_impulse"));
	}

	@Test
	void useFlingsMarkedTargets() {
		ItemStack g = gauntlet();
		Skeleton a = mob(2);
		player.attack(a);
		tick(21);
		float hp = a.getHealth();
		// The skeleton stands at +z from the player. One released mark deals 10 damage of the
		// gauntlet's own damage type and sets the mob's motion to exactly (0, 0.5, 1.2).
		assertEquals(InteractionResult.SUCCESS, use(g));
		assertEquals(hp - 10, a.getHealth(), 1e-4);
		assertEquals(ResourceLocation.parse("ancient_forgemastery:ironbound_gauntlet_attack"), a.getLastDamageSource().typeHolder().unwrapKey().get().location());
		assertEquals(new Vec3(0, 0.5, 1.2), a.getDeltaMovement());
		CompoundTag t = data(g);
		assertEquals("", t.getString("af:target1"));
		assertFalse(t.getBoolean("af:target_mode"));
		assertEquals(0, t.getDouble("af:target_impulse"));
		assertTrue(player.getCooldowns().isOnCooldown(g.getItem()));
	}

	@Test
	void releaseRules() {
		ItemStack g = gauntlet();
		// At af:lvl 2, a holds slot 1 with impulse 2 and b holds slot 2 with impulse 1.
		CustomData.update(DataComponents.CUSTOM_DATA, g, x -> x.putDouble("af:lvl", 2));
		Skeleton a = mob(2), b = mob(3), far = mob(20);
		player.attack(a);
		tick(21);
		player.attack(b);
		tick(21);
		player.attack(a);
		tick(21);
		// slots are walked from the highest: b takes 15, then a 15 * 1.2
		float ha = a.getHealth(), hb = b.getHealth();
		assertEquals(InteractionResult.SUCCESS, use(g));
		assertEquals(hb - 15, b.getHealth(), 1e-4);
		assertEquals(ha - 18, a.getHealth(), 1e-4);
		// The push on z scales by the same factor as the damage: 1.8 for b and 1.8 × 1.2 = 2.16
		// for a.
		assertEquals(2.16, a.getDeltaMovement().z, 1e-9);
		assertEquals(1.8, b.getDeltaMovement().z, 1e-9);
		// The release emptied every slot, so a second use has nothing to do and passes.
		assertEquals(InteractionResult.PASS, use(g));
		// a mark whose entity is gone, released looking up
		tick(21);
		player.attack(far);
		far.discard();
		tick(21);
		player.setXRot(-60);
		use(g);
		// The gone mob is reported through the last system message, sent to the action bar, and
		// the use still grants the target advancement.
		assertEquals("interaction.ironbound_gauntlet.target.not_found", player.messages.get(player.messages.size() - 1).text().getString());
		assertTrue(player.messages.get(player.messages.size() - 1).actionBar());
		assertTrue(awarded("ironbound_gauntlet_target"));
		// sneak use clears every mark
		tick(21);
		player.attack(mob(3));
		tick(21);
		player.setShiftKeyDown(true);
		assertEquals(InteractionResult.SUCCESS, use(g));
		assertEquals("", data(g).getString("af:target1"));
		assertEquals(0, data(g).getDouble("af:target_impulse"));
		assertFalse(data(g).getBoolean("af:target_mode"));
	}

	@Test
	void holderLaunchesPlayerAndKeepsHimConnected() throws Exception {
		ItemStack g = gauntlet();
		CustomData.update(DataComponents.CUSTOM_DATA, g, x -> {
			x.putBoolean("af:holder_mode", true);
			x.putDouble("af:holder_impulse", 2);
		});
		player.setXRot(90);
		// the client has reported the player floating for 80 ticks
		var f = player.connection.getClass().getDeclaredField("clientIsFloating");
		f.setAccessible(true);
		f.setBoolean(player.connection, true);
		f = player.connection.getClass().getDeclaredField("aboveGroundTickCount");
		f.setAccessible(true);
		f.setInt(player.connection, 80);
		assertEquals(InteractionResult.SUCCESS, use(g));
		// Looking straight down (pitch 90) with 2 holder impulses sends the player up at 1.7. One
		// impulse is spent, and holder mode stays on while any impulse is left.
		assertEquals(1.7, player.getDeltaMovement().y, 1e-9);
		assertEquals(1, data(g).getDouble("af:holder_impulse"));
		assertTrue(data(g).getBoolean("af:holder_mode"));
		assertTrue(awarded("ironbound_gauntlet_holder"));
		tick(1);
		assertNull(player.connection.getDisconnectReason());
		// The client's copy moves upward too, so the launch reached the client as well as the
		// server.
		assertTrue(Minecraft.getInstance().player.getDeltaMovement().y > 1);
		tick(10);
		player.setXRot(0);
		// At pitch 0 the last impulse is used up. Reaching zero turns holder mode off.
		use(g);
		assertEquals(0, data(g).getDouble("af:holder_impulse"));
		assertFalse(data(g).getBoolean("af:holder_mode"));
	}

	@Test
	void tickShowsCharge() {
		ItemStack g = gauntlet();
		player.attack(mob(2));
		tick(1);
		// The model number tracks the charge. It is 2 one tick after a hit, and 3 once 20 more
		// ticks have passed, with an iron trapdoor sound marking the change. After a release it is
		// 1, then 0 ten ticks later. In holder mode it is 16 with 2 impulses, 14 right after a
		// use, and 13 ten ticks on.
		assertEquals(2, cmd(g));
		level.calls.clear();
		tick(20);
		assertEquals(3, cmd(g));
		assertTrue(level.calls.stream().anyMatch(c -> c.startsWith("playSound minecraft:block.iron_trapdoor.open")));
		use(g);
		tick(1);
		assertEquals(1, cmd(g));
		tick(10);
		assertEquals(0, cmd(g));
		CustomData.update(DataComponents.CUSTOM_DATA, g, x -> {
			x.putBoolean("af:holder_mode", true);
			x.putDouble("af:holder_impulse", 2);
		});
		tick(1);
		assertEquals(16, cmd(g));
		use(g);
		tick(1);
		assertEquals(14, cmd(g));
		tick(10);
		assertEquals(13, cmd(g));
	}

	@Test
	void impulsePayloadSetsClientMotion() {
		// The payload carries a velocity that the client applies as its player's motion as it is,
		// with no scaling.
		PacketDistributor.sendToPlayer(player, new ImpulseHolderPayload(0.5f, 1.25f, -0.25f));
		assertEquals(new Vec3(0.5, 1.25, -0.25), Minecraft.getInstance().player.getDeltaMovement());
	}

	/**
	 * Day time 1000 is daytime, so the boots start without the phantom state. Game time 1001 fixes
	 * where the cooldown arithmetic begins.
	 */
	ItemStack boots() {
		ItemStack s = new ItemStack(AncientForgemasteryModItems.SPECTRAL_BOOTS.get());
		player.setItemSlot(EquipmentSlot.FEET, s);
		world.setGameTime(1001);
		world.setDayTime(1000);
		return s;
	}

	// a jump: both copies of the player leave the ground, then the jump key is pressed again in the air
	boolean jumpTwice() {
		// 0.42 is set on both the server and the client copy so that both see the player leave the
		// ground before the key is pressed.
		player.setDeltaMovement(0, 0.42, 0);
		Minecraft.getInstance().player.setDeltaMovement(0, 0.42, 0);
		tick(1);
		return press();
	}

	/**
	 * The key is held for one tick only. The packets are counted from before the press, so only a
	 * JumpPressedMessage sent during that tick makes it return true.
	 */
	boolean press() {
		int sent = PacketDistributor.SENT.size();
		Minecraft.getInstance().options.keyJump.setDown(true);
		tick(1);
		Minecraft.getInstance().options.keyJump.setDown(false);
		return PacketDistributor.SENT.subList(sent, PacketDistributor.SENT.size()).stream().anyMatch(x -> x.payload() instanceof SBKeyMain.JumpPressedMessage);
	}

	@Test
	void airJumpStartsDash() {
		ItemStack b = boots();
		tick(1);
		assertTrue(jumpTwice());
		long t = level.getGameTime();
		assertTrue(vars(player).SB_ON);
		// A dash lasts 80 ticks from the press, so SB_OFFTICK is t + 80. The stack's next use
		// opens at t + 50, with the item cooldown set to match.
		assertEquals(80, vars(player).SB_DURATION);
		assertEquals(t + 80, vars(player).SB_OFFTICK);
		assertEquals(new Vec3(0, 0.4, 0.2), player.getDeltaMovement());
		assertEquals(1, cmd(b));
		assertEquals(t + 50, data(b).getDouble("af:nextUseTick"));
		assertTrue(player.getCooldowns().isOnCooldown(b.getItem()));
	}

	@Test
	void dashRules() {
		ItemStack b = boots();
		tick(1);
		// On the ground no message is sent. A message forced to the server while grounded does not
		// start a dash either.
		assertFalse(press());
		PacketDistributor.sendToServer(new SBKeyMain.JumpPressedMessage());
		assertFalse(vars(player).SB_ON);
		Minecraft.getInstance().player.getAbilities().flying = true;
		// While the client's copy is flying, an air press sends nothing.
		assertFalse(jumpTwice());
		Minecraft.getInstance().player.getAbilities().flying = false;
		CustomData.update(DataComponents.CUSTOM_DATA, b, x -> x.putBoolean("af:phantomState", true));
		tick(30);
		assertTrue(jumpTwice());
		// With af:phantomState set, the dash shows model 4 instead of 1.
		assertEquals(4, cmd(b));
		double off = vars(player).SB_OFFTICK;
		// still cooling down
		tick(5);
		assertTrue(press());
		assertEquals(off, vars(player).SB_OFFTICK);
	}

	@Test
	void glideUntilLanding() {
		ItemStack b = boots();
		tick(1);
		jumpTwice();
		tick(10);
		// Ten ticks into the dash the model turns to 2, the gliding look.
		assertEquals(2, cmd(b));
		tick(8);
		assertTrue(player.getDeltaMovement().y < 0);
		assertTrue(player.getDeltaMovement().z > 0.15);
		// Fall distance is held at 0 while gliding. That is why the landing below costs no health:
		// the player stays at 20.
		assertEquals(0, player.fallDistance);
		assertTrue(vars(player).SB_ON);
		// the client's copy glides too
		var client = Minecraft.getInstance().player;
		assertTrue(vars(client).SB_ON);
		assertTrue(client.getDeltaMovement().y < 0);
		assertEquals(0, client.fallDistance);
		tick(40);
		assertFalse(vars(player).SB_ON);
		assertEquals(0, cmd(b));
		assertEquals(20, player.getHealth());
	}

	@Test
	void glideEndRulesAndNightState() {
		ItemStack b = boots();
		tick(1);
		jumpTwice();
		player.setPos(0, 40, 0);
		long off = (long) vars(player).SB_OFFTICK;
		// This runs the clock to one tick before SB_OFFTICK. At height 40 the player is still
		// airborne, so only the off tick can end the glide on the next tick.
		tick((int) (off - level.getGameTime()) - 1);
		assertTrue(vars(player).SB_ON);
		assertTrue(player.getY() > 20);
		tick(1);
		assertFalse(vars(player).SB_ON);
		assertEquals(0, cmd(b));
		player.setPos(0, 0, 0);
		tick(60);
		jumpTwice();
		// Starting to fly ends the glide within a tick.
		player.getAbilities().flying = true;
		tick(1);
		assertFalse(vars(player).SB_ON);
		player.getAbilities().flying = false;
		// every 200 ticks: the rest time is capped and night gives the phantom state
		var rest = Stats.CUSTOM.get(Stats.TIME_SINCE_REST);
		player.getStats().setValue(player, rest, 71300);
		world.setDayTime(14000);
		// The next tick reaches game time 1200, a multiple of 200. There the rest statistic of
		// 71300 is cut down and reads 70001, and night (day time 14000) sets af:phantomState with
		// model 3.
		world.setGameTime(1199);
		tick(1);
		assertEquals(70001, player.getStats().getValue(rest));
		assertTrue(data(b).getBoolean("af:phantomState"));
		assertEquals(3, cmd(b));
		world.setDayTime(1000);
		// Daylight returns, but the flag is only checked again at the next multiple of 200. So it
		// holds for 199 ticks and clears on the 200th.
		tick(199);
		assertTrue(data(b).getBoolean("af:phantomState"));
		tick(1);
		assertFalse(data(b).getBoolean("af:phantomState"));
		assertEquals(0, cmd(b));
		// A thunderstorm gives the phantom state even in daytime.
		world.setThundering(true);
		tick(200);
		assertTrue(data(b).getBoolean("af:phantomState"));
	}

	@Test
	void phantomsIgnoreWearerAndUnequipClears() {
		ItemStack b = boots();
		Phantom ph = new Phantom(EntityType.PHANTOM, level);
		level.addFreshEntity(ph);
		ph.setTarget(player);
		// While the boots are worn, setting the player as a phantom's target has no effect.
		assertNull(ph.getTarget());
		tick(1);
		jumpTwice();
		tick(10);
		assertEquals(2, cmd(b));
		player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
		// Moving the boots into inventory slot 5 counts as taking them off. This ends the glide,
		// strips the model data and lets the phantom target the player again.
		player.getInventory().items.set(5, b);
		tick(1);
		assertFalse(vars(player).SB_ON);
		assertFalse(b.has(DataComponents.CUSTOM_MODEL_DATA));
		ph.setTarget(player);
		assertSame(player, ph.getTarget());
	}

	@Test
	void tossAndDeathClearBoots() {
		ItemStack b = boots();
		tick(1);
		jumpTwice();
		player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
		player.setItemSlot(EquipmentSlot.MAINHAND, b);
		// The dropped item entity carries the stack without its model data.
		assertTrue(player.drop(true));
		assertFalse(vars(player).SB_ON);
		ItemEntity tossed = level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(5), e -> true).get(0);
		assertFalse(tossed.getItem().has(DataComponents.CUSTOM_MODEL_DATA));
		tossed.discard();
		ItemStack c = boots();
		tick(1);
		jumpTwice();
		CustomData.update(DataComponents.CUSTOM_DATA, c, x -> x.putBoolean("af:phantomState", true));
		// Death during a dash drops boots with neither model data nor the af:phantomState key.
		player.hurt(player.damageSources().generic(), 100);
		assertFalse(vars(player).SB_ON);
		ItemStack dropped = level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(5), e -> true).get(0).getItem();
		assertFalse(dropped.has(DataComponents.CUSTOM_MODEL_DATA));
		assertFalse(data(dropped).contains("af:phantomState"));
	}
}
