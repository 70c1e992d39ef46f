/*
 * Checks the echoing ward in a running game. Stacks built with a level, flags, a linked wardlet id
 * and a model go into hands or slots, and player variables and ticks are then advanced. The armour
 * modifier, item flags and models, cooldowns, wardlets and recorded calls are read back. Wardlets
 * are spawned along x from the player and tagged under af:wardian with the UUID they guard, which
 * decides whose wardlet each one is. rejoin rebuilds the player so login handling can be tested,
 * including the client's copy of the variables.
 */
package net.mcreator.ancientforgemastery;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.mcreator.ancientforgemastery.entity.WardletEntity;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

import static net.mcreator.ancientforgemastery.init.AncientForgemasteryModEntities.WARDLET;
import static net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems.ECHOING_WARD;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

class EchoingWardTest extends InGame {
	/**
	 * Id of the armour modifier the ward gives from the off hand, read by armor().
	 */
	static final ResourceLocation ARMOR = ResourceLocation.parse("ancient_forgemastery:echoing_ward_armor");

	/**
	 * Builds a ward with af:lvl and each named flag set to true.
	 */
	static ItemStack ward(double lvl, String... flags) {
		ItemStack s = new ItemStack(ECHOING_WARD.get());
		CustomData.update(DataComponents.CUSTOM_DATA, s, t -> {
			t.putDouble("af:lvl", lvl);
			for (String f : flags)
				t.putBoolean(f, true);
		});
		return s;
	}

	/**
	 * Builds a level-1 ward already active: af:ew_on, model 1 and af:wardlet naming the linked
	 * wardlet's UUID, left blank for null.
	 */
	static ItemStack active(Entity wardlet) {
		ItemStack s = ward(1, "af:ew_on");
		CustomData.update(DataComponents.CUSTOM_DATA, s, t -> t.putString("af:wardlet", wardlet == null ? "" : wardlet.getStringUUID()));
		s.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
		return s;
	}

	/**
	 * Spawns a wardlet dx blocks along x from the player and sets af:wardian to the UUID string it
	 * guards.
	 */
	WardletEntity wardlet(double dx, String guards) {
		WardletEntity w = WARDLET.get().spawn(level, BlockPos.containing(player.getX() + dx, player.getY(), player.getZ()), MobSpawnType.MOB_SUMMONED);
		w.getPersistentData().putString("af:wardian", guards);
		return w;
	}

	double armor() {
		AttributeModifier m = player.getAttribute(Attributes.ARMOR).getModifier(ARMOR);
		return m == null ? 0 : m.amount();
	}

	/**
	 * Counts recorded calls that contain the text anywhere, so it matches with or without a
	 * playSound prefix.
	 */
	long count(String call) {
		return level.calls.stream().filter(c -> c.contains(call)).count();
	}

	boolean onCooldown() {
		return player.getCooldowns().isOnCooldown(ECHOING_WARD.get());
	}

	/** The player leaves and joins again; {@code saved} sets what their save (and the client's stale copy) holds. */
	void rejoin(Consumer<Player> saved) {
		server.getPlayerList().remove(player);
		Minecraft.getInstance().disconnect();
		// Swaps the field for a new player with the same profile, so later assertions read the
		// rejoined player. saved runs on it before the client connects, then on the client player
		// before the server places it.
		player = new ServerPlayer(server, level, player.getGameProfile());
		saved.accept(player);
		Minecraft.getInstance().connect(player);
		saved.accept(Minecraft.getInstance().player);
		server.getPlayerList().placeNewPlayer(player);
	}

	@Test
	void wardInOffhandGivesArmourByLevelAndModelFollowsWarding() {
		ItemStack w = ward(3);
		player.setItemInHand(OFF_HAND, w);
		tick(1);
		// Levels 1, 2 and 3 give 2, 3 and 4 armour, and level 0 also gives 2. Here level 3 gives
		// 4, which is the player's whole armour value.
		assertEquals(4, armor());
		assertEquals(4, player.getArmorValue());
		assertEquals(0, cmd(w));
		// The model follows af:warding: once it is set, the ward shows 1 on the next tick.
		CustomData.update(DataComponents.CUSTOM_DATA, w, t -> t.putBoolean("af:warding", true));
		tick(1);
		assertEquals(1, cmd(w));
		player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
		player.setItemInHand(MAIN_HAND, w);
		tick(1);
		// Moved to the main hand, the ward gives no armour.
		assertEquals(0, armor());
		player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
		player.setItemInHand(OFF_HAND, ward(0));
		tick(1);
		assertEquals(2, armor());
		// The modifier must not be among the permanent modifiers, so a save doesn't keep it.
		assertFalse(player.getAttribute(Attributes.ARMOR).getPermanentModifiers().stream().anyMatch(m -> m.id().equals(ARMOR)));
	}

	@Test
	void staleActiveFlagIsClearedWhenNoWardIsOut() {
		// An active ward loses af:ew_on and returns to model 0 after one tick while EW_ON_WARDLET
		// isn't set. One tendril-click sound plays.
		ItemStack w = active(null);
		player.setItemInHand(MAIN_HAND, w);
		tick(1);
		assertFalse(data(w).getBoolean("af:ew_on"));
		assertEquals(0, cmd(w));
		assertEquals(1, count("entity.warden.tendril_clicks"));
	}

	@Test
	void activeWardEndsAfterTwoMissedScansForTheOwnersWardletWithin32Blocks() {
		ItemStack w = active(null);
		player.setItemInHand(OFF_HAND, w);
		AncientForgemasteryModVariables.PlayerVariables v = vars(player);
		v.EW_ON_WARDLET = true;
		v.EW_COOLDOWN = 100;
		// The owner's wardlet 3 blocks away keeps the ward on through 12 ticks.
		WardletEntity own = wardlet(3, player.getStringUUID());
		tick(12);
		assertTrue(v.EW_ON_WARDLET);
		assertEquals(1, cmd(w));
		assertEquals(2, armor(), "an active ward in the offhand gives its armour too");
		own.discard();
		// A nearby wardlet guarding someone else and the owner's wardlet 40 blocks away, beyond
		// 32, both count as misses.
		wardlet(3, UUID.randomUUID().toString());
		wardlet(40, player.getStringUUID());
		// Zeroing the next-check tick makes the very next tick scan.
		v.EW_NextCheckTick = 0;
		tick(1);
		assertTrue(v.EW_ON_WARDLET, "one miss is not enough");
		// One missed scan leaves the ward on. Finding the owner's wardlet again within 5 ticks
		// resets the miss count.
		WardletEntity back = wardlet(-3, player.getStringUUID());
		tick(5);
		assertTrue(v.EW_ON_WARDLET, "a found wardlet resets the count");
		back.discard();
		// Once the wardlet is gone, the first 5 ticks give one miss and the next 5 a second. The
		// second miss ends the ward and starts the cooldown.
		tick(5);
		assertTrue(v.EW_ON_WARDLET);
		tick(5);
		assertFalse(v.EW_ON_WARDLET);
		assertTrue(onCooldown());
		// The stack itself loses af:ew_on and model 1 one tick after the ward ends.
		tick(1);
		assertFalse(data(w).getBoolean("af:ew_on"));
		assertEquals(0, cmd(w));
		// The cooldown, set from EW_COOLDOWN of 100, has run out 101 ticks later.
		tick(100);
		assertFalse(onCooldown());
	}

	@Test
	void takingWardInOffhandPlaysEquipSoundsButNotRightAfterLogin() {
		// Placing the ward in the off hand plays the iron equip and soul escape sounds once each.
		player.setItemInHand(OFF_HAND, ward(1));
		tick(1);
		assertEquals(1, count("playSound minecraft:item.armor.equip_iron"));
		assertEquals(1, count("playSound minecraft:particle.soul_escape"));
		// After rejoining with the ward already in the off hand, no equip sound plays but the
		// armour still applies. count still sees the earlier call, hence 1.
		rejoin(p -> p.setItemInHand(OFF_HAND, ward(1)));
		tick(1);
		assertEquals(1, count("item.armor.equip_iron"), "silent right after login");
		assertEquals(2, armor());
		ItemStack w = player.getOffhandItem();
		player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
		tick(1);
		// Taking the ward out and putting it back after login plays the sound again, bringing the
		// count to 2.
		player.setItemInHand(OFF_HAND, w);
		tick(1);
		assertEquals(2, count("item.armor.equip_iron"));
	}

	@Test
	void losingWardFromOffhandRemovesArmour() {
		player.setItemInHand(OFF_HAND, ward(2));
		tick(1);
		assertEquals(3, armor());
		player.getInventory().selected = 0;
		// The off-hand stack is moved to the selected hotbar slot and tossed from there, so it is
		// lost outside the off hand. The armour must still go on the next tick.
		player.getInventory().items.set(0, player.getOffhandItem());
		player.setItemInHand(OFF_HAND, ItemStack.EMPTY);
		player.drop(true);
		tick(1);
		assertEquals(0, armor());
	}

	@Test
	void losingActiveWardFromMainHandDismissesTheOwnersWardlet() {
		WardletEntity mine = wardlet(3, player.getStringUUID());
		player.setItemInHand(MAIN_HAND, active(mine));
		AncientForgemasteryModVariables.PlayerVariables v = vars(player);
		v.EW_ON_WARDLET = true;
		v.EW_COOLDOWN = 60;
		tick(1);
		// Selecting another hotbar slot takes the active ward out of the main hand. The owner's
		// wardlet is removed with one dust-transition particle call, EW_ON_WARDLET clears on
		// server and client alike, and the cooldown starts.
		player.getInventory().selected = 1;
		tick(1);
		assertTrue(mine.isRemoved());
		assertEquals(1, count("particle dust_color_transition"));
		assertFalse(v.EW_ON_WARDLET);
		assertFalse(vars(Minecraft.getInstance().player).EW_ON_WARDLET);
		assertTrue(onCooldown());
		// The stack left in slot 0 returns to model 0 a tick later.
		tick(1);
		assertEquals(0, cmd(player.getInventory().getItem(0)));
	}

	@Test
	void dismissalSparesOthersWardletsAndSwapsBetweenActiveWards() {
		WardletEntity foreign = wardlet(3, UUID.randomUUID().toString());
		AncientForgemasteryModVariables.PlayerVariables v = vars(player);
		// Two active wards in hotbar slots 0 and 1 both point at a wardlet guarding someone else,
		// and slot 1's model is 0.
		player.getInventory().items.set(0, active(foreign));
		player.getInventory().items.set(1, active(foreign));
		player.getInventory().items.get(1).set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
		v.EW_ON_WARDLET = true;
		v.EW_COOLDOWN = 40;
		tick(1);
		// Switching to the second active ward keeps the warding on.
		player.getInventory().selected = 1;
		tick(1);
		assertTrue(v.EW_ON_WARDLET, "another active ward takes over");
		// Switching to an empty slot ends the warding, yet the foreign wardlet stays.
		player.getInventory().selected = 2;
		tick(1);
		assertFalse(foreign.isRemoved());
		assertFalse(v.EW_ON_WARDLET);
		assertTrue(onCooldown());
	}

	@Test
	void tossDeathDropAndItemFrameResetAnActiveWardsModel() {
		// With a wardlet out, tossing an active ward or using one on an item frame resets its
		// model to 0.
		vars(player).EW_ON_WARDLET = true;
		player.setItemInHand(MAIN_HAND, active(null));
		player.drop(true);
		// The frame is created but never added to the level, so only the posted interaction event
		// is exercised.
		ItemFrame frame = EntityType.ITEM_FRAME.create(level);
		ItemStack held = active(null);
		player.setItemInHand(MAIN_HAND, held);
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, MAIN_HAND, frame));
		assertEquals(0, cmd(held));
		// With no wardlet out, the frame event leaves model 1.
		vars(player).EW_ON_WARDLET = false;
		ItemStack kept = active(null);
		player.setItemInHand(MAIN_HAND, kept);
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, MAIN_HAND, frame));
		assertEquals(1, cmd(kept), "only while a wardlet is out");
		// Death drops the held ward and the one in slot 5. With the tossed one, three wards lie
		// within 8 blocks, and each has model 0, including the one that kept model 1 above.
		player.getInventory().items.set(5, active(null));
		player.kill();
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(player.position(), player.position()).inflate(8));
		assertEquals(3, drops.stream().filter(e -> e.getItem().is(ECHOING_WARD.get())).count());
		drops.forEach(e -> assertEquals(0, cmd(e.getItem()), "every dropped ward resets"));
	}

	@Test
	void wardedMobThatConvertsKeepsWardAndNearbyWardlets() {
		// Converting a warded wolf keeps af:warded as its only persistent key and relinks the
		// wardlet 10 blocks away to the new UUID. The wardlet 100 blocks away keeps the old UUID.
		Wolf wolf = spawn(EntityType.WOLF, 2);
		wolf.getPersistentData().putBoolean("af:warded", true);
		WardletEntity near = wardlet(10, wolf.getStringUUID()), far = wardlet(100, wolf.getStringUUID());
		Wolf after = wolf.convertTo(EntityType.WOLF, false);
		assertTrue(after.getPersistentData().getBoolean("af:warded"));
		assertEquals(after.getStringUUID(), near.getPersistentData().getString("af:wardian"));
		assertEquals(wolf.getStringUUID(), far.getPersistentData().getString("af:wardian"));
		assertEquals(List.of("af:warded"), List.copyOf(after.getPersistentData().getAllKeys()));
		// Only one wolf remains near the converted one.
		assertEquals(1, level.getEntitiesOfClass(Wolf.class, new AABB(after.position(), after.position()).inflate(4)).size());
		// An unnamed skeleton's conversion keeps neither the flag nor its wardlet's link, while a
		// named skeleton keeps the flag.
		Skeleton plain = spawn(EntityType.SKELETON, 3), named = spawn(EntityType.SKELETON, 4);
		named.setCustomName(Component.literal("Bones"));
		for (Skeleton s : List.of(plain, named))
			s.getPersistentData().putBoolean("af:warded", true);
		WardletEntity guard = wardlet(5, plain.getStringUUID());
		assertFalse(plain.convertTo(EntityType.SKELETON, false).getPersistentData().getBoolean("af:warded"));
		assertEquals(plain.getStringUUID(), guard.getPersistentData().getString("af:wardian"));
		assertTrue(named.convertTo(EntityType.SKELETON, false).getPersistentData().getBoolean("af:warded"));
	}

	@Test
	void noMobTargetsAWardlet() {
		Skeleton s = spawn(EntityType.SKELETON, 4);
		WardletEntity w = wardlet(2, player.getStringUUID());
		// Targeting a wardlet is refused: with no target the target stays null, and an existing
		// player target is kept rather than cleared.
		s.setTarget(w);
		assertNull(s.getTarget());
		s.setTarget(player);
		s.setTarget(w);
		assertSame(player, s.getTarget());
	}

	@Test
	void loginResetsFlagsSyncsThemAndRestoresTheTeam() {
		// The save holds the rage, ward and shielding flags on, the shield flag off and a team
		// name.
		rejoin(p -> {
			AncientForgemasteryModVariables.PlayerVariables v = vars(p);
			v.RC_ON = v.EW_ON = v.EW_Shielding = true;
			v.SOV_ON = false;
			v.Player_Team = "red";
		});
		tick(1);
		// Login clears the three flags and sets SOV_ON, on both the server player and the client
		// copy.
		for (Player p : List.of(player, Minecraft.getInstance().player)) {
			AncientForgemasteryModVariables.PlayerVariables v = vars(p);
			assertFalse(v.RC_ON || v.EW_ON || v.EW_Shielding);
			assertTrue(v.SOV_ON);
		}
		// The saved team is joined only when a team of that name exists: at first the player is on
		// no team, and after the next rejoin the player is on red.
		assertNull(level.getScoreboard().getPlayersTeam("Dev"), "no team named red yet");
		PlayerTeam red = level.getScoreboard().addPlayerTeam("red");
		rejoin(p -> vars(p).Player_Team = "red");
		assertSame(red, level.getScoreboard().getPlayersTeam("Dev"));
	}
}
