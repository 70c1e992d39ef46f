/*
 * Tests for the enchanting tome, run through a player in a live game. Helpers build enchanted
 * stacks, write the tome's custom-data keys, put amethyst shards in inventory slot 1, call the
 * tome's use and read the action-bar text that call sends. Tomes built already charged are then
 * checked on an anvil menu, in a grindstone event, while ticking in the inventory and when dropped
 * or clicked away. Each `hold` call puts a fresh tome in the main hand and repoints `tome` at it,
 * so one test can run several independent scenarios in sequence.
 */
package net.mcreator.ancientforgemastery;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.GrindstoneEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

class EnchantingTomeTest extends InGame {
	ItemStack tome;

	/**
	 * Builds a stack of `item` enchanted from alternating key/level varargs, for example
	 * (SHARPNESS, 5, UNBREAKING, 3). Each even index must be a ResourceKey and the next an
	 * Integer. An odd-length array throws ArrayIndexOutOfBoundsException when it reads the level
	 * for the last key.
	 */
	ItemStack stack(Item item, Object... enchants) {
		ItemStack s = new ItemStack(item);
		EnchantmentHelper.updateEnchantments(s, m -> {
			for (int i = 0; i < enchants.length; i += 2)
				m.set(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow((ResourceKey<Enchantment>) enchants[i]), (Integer) enchants[i + 1]);
		});
		return s;
	}

	/**
	 * Maps each enchantment's path, without namespace, to its level, e.g. a Sharpness V sword
	 * gives {"sharpness": 5}. getEnchantmentsForCrafting reads the stored enchantments of an
	 * enchanted book, so books and tools can be compared the same way.
	 */
	static Map<String, Integer> enchants(ItemStack s) {
		ItemEnchantments e = EnchantmentHelper.getEnchantmentsForCrafting(s);
		return e.keySet().stream().collect(java.util.stream.Collectors.toMap(h -> h.unwrapKey().get().location().getPath(), e::getLevel));
	}

	/**
	 * Values go in as doubles, so the tests read them back with getDouble, and the int arguments
	 * passed here widen without loss.
	 */
	static void put(ItemStack s, String key, double v) {
		CustomData.update(DataComponents.CUSTOM_DATA, s, t -> t.putDouble(key, v));
	}

	/**
	 * Replaces the main hand with a new tome and sets its level and seal. Slot 1 gets `shards`
	 * amethyst shards, or is cleared when `shards` is 0, so shard counts from an earlier scenario
	 * do not carry over.
	 */
	void hold(int lvl, int seal, int shards) {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AncientForgemasteryModItems.ENCHANTING_TOME.get()));
		// `tome` is the stack now in the hand, so changes the item code makes to the held stack
		// can be read through this field.
		tome = player.getMainHandItem();
		put(tome, "af:lvl", lvl);
		put(tome, "af:seal", seal);
		player.getInventory().setItem(1, shards == 0 ? ItemStack.EMPTY : new ItemStack(Items.AMETHYST_SHARD, shards));
	}

	// The off-hand item is put in, a tick lets the tome's model follow, then the tome is used; returns the action-bar text.
	String use(ItemStack offhand) {
		player.setItemInHand(InteractionHand.OFF_HAND, offhand);
		tick(1);
		// The message count is taken before the call so only a message produced by this use is
		// returned. With none, the result is "".
		int n = player.messages.size();
		tome.getItem().use(level, player, InteractionHand.MAIN_HAND);
		return player.messages.size() > n ? player.messages.get(n).text().getString() : "";
	}

	/**
	 * Builds a tome in its charged form: enchanted, model data 6, a seal, a stored amethyst cost
	 * and the af:enchantedTome flag. These stacks are the anvil's right input and the grindstone
	 * input below.
	 */
	ItemStack charged(int seal, int cost, Object... enchants) {
		ItemStack t = stack(AncientForgemasteryModItems.ENCHANTING_TOME.get(), enchants);
		t.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(6));
		put(t, "af:seal", seal);
		put(t, "af:amethystCost", cost);
		CustomData.update(DataComponents.CUSTOM_DATA, t, c -> c.putBoolean("af:enchantedTome", true));
		return t;
	}

	/**
	 * Routes a left PICKUP click through the server's packet handler, as a client click would
	 * arrive, with state id 0, an empty carried stack and no changed slots.
	 */
	void click(AbstractContainerMenu menu, int slot) {
		player.connection.handleContainerClick(new ServerboundContainerClickPacket(menu.containerId, 0, slot, 0, ClickType.PICKUP, ItemStack.EMPTY, new Int2ObjectOpenHashMap<>()));
	}

	/**
	 * openMenu makes the new AnvilMenu the player's containerMenu, which the cast below depends
	 * on. Setting the two input slots lets the menu compute slot 2, so callers can read the result
	 * immediately.
	 */
	AnvilMenu anvil(ItemStack left, ItemStack right) {
		player.openMenu(new MenuProvider() {
			public Component getDisplayName() {
				return Component.translatable("container.repair");
			}

			public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) {
				return new AnvilMenu(id, inv);
			}
		});
		AnvilMenu menu = (AnvilMenu) player.containerMenu;
		menu.getSlot(0).set(left);
		menu.getSlot(1).set(right);
		return menu;
	}

	@Test
	void useCyclesTheSealAndAbsorbsTheOffhandEnchantments() {
		// Level 3, seal 0, 25 shards.
		hold(3, 0, 25);
		player.setShiftKeyDown(true);
		// Each sneaking use advances the seal 0→1→2→0. The array gives the expected seal after
		// each of the three uses.
		for (int seal : new int[] {1, 2, 0}) {
			use(ItemStack.EMPTY);
			assertEquals(seal, data(tome).getDouble("af:seal"));
		}
		player.setShiftKeyDown(false);
		assertEquals("interaction.enchanting_tome.target_item.not_found", use(ItemStack.EMPTY));
		assertEquals("interaction.enchanting_tome.target_item.not_enchanted", use(new ItemStack(Items.BOOK)));
		// cost (2+5) + (3+3) + (5+1) + 1 = 20: the curse is priced but stays on the sword
		assertEquals("", use(stack(Items.DIAMOND_SWORD, SHARPNESS, 5, UNBREAKING, 3, VANISHING_CURSE, 1)));
		assertEquals(Map.of("sharpness", 5, "unbreaking", 3), enchants(tome));
		assertEquals(Map.of("vanishing_curse", 1), enchants(player.getOffhandItem()));
		assertTrue(data(tome).getBoolean("af:enchantedTome"));
		assertEquals(20, data(tome).getDouble("af:amethystCost"));
		// 25 shards minus the cost of 20 leaves 5.
		assertEquals(5, player.getInventory().getItem(1).getCount());
		// Once the tome holds enchantments, another use returns PASS.
		assertEquals(InteractionResult.PASS, tome.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult());
	}

	@Test
	void sealOneMovesTheRarestMaxLevelEnchantSealTwoCopiesAndEmptiedBooksTurnPlain() {
		hold(3, 1, 30);
		// Seal 1 takes only Knockback II from the three. The cost of 19 is stored on the tome and
		// taken from the shards: 30 − 19 leaves 11.
		use(stack(Items.DIAMOND_SWORD, SHARPNESS, 5, KNOCKBACK, 2, MENDING, 1));
		assertEquals(Map.of("knockback", 2), enchants(tome));
		assertEquals(Map.of("sharpness", 5, "mending", 1), enchants(player.getOffhandItem()));
		assertEquals(19, data(tome).getDouble("af:amethystCost"));
		assertEquals(11, player.getInventory().getItem(1).getCount());

		// In creative, seal 2 copies both enchantments, the curse included, and leaves the book
		// unchanged. The cost is still stored as 37, but all 37 shards remain.
		player.setGameMode(GameType.CREATIVE);
		hold(4, 2, 37);
		use(stack(Items.ENCHANTED_BOOK, UNBREAKING, 3, BINDING_CURSE, 1));
		assertEquals(Map.of("unbreaking", 3, "binding_curse", 1), enchants(tome));
		assertEquals(Map.of("unbreaking", 3, "binding_curse", 1), enchants(player.getOffhandItem()));
		assertEquals(37, data(tome).getDouble("af:amethystCost"));
		assertEquals(37, player.getInventory().getItem(1).getCount());

		// Seal 0 moves the book's only enchantment, and the emptied book comes back as a plain
		// book.
		hold(1, 0, 10);
		use(stack(Items.ENCHANTED_BOOK, UNBREAKING, 3));
		assertTrue(player.getOffhandItem().is(Items.BOOK));
		assertEquals(Map.of("unbreaking", 3), enchants(tome));
	}

	@Test
	void refusalsFollowTheModelAndChangeNothing() {
		// Rows list seal, level, shards, off-hand, expected model and action-bar key. hold takes
		// (level, seal, shards), hence the reordered indices below.
		Object[][] cases = {
				// seal, lvl, shards, offhand, model, action bar
				{0, 1, 0, stack(Items.DIAMOND_SWORD, SHARPNESS, 2), 7, "interaction.enchanting_tome.amethyst.required"},
				{0, 1, 2, stack(Items.DIAMOND_SWORD, SHARPNESS, 2), 4, "interaction.enchanting_tome.amethyst.insufficient"},
				{0, 1, 3, stack(Items.DIAMOND_SWORD, SHARPNESS, 2), 5, "interaction.enchanting_tome.amethyst.insufficient"},
				{0, 1, 64, stack(Items.DIAMOND_SWORD, SHARPNESS, 5, UNBREAKING, 3), 7, "interaction.enchanting_tome.level.insufficient"},
				{2, 5, 10, stack(Items.DIAMOND_SWORD, SHARPNESS, 5, UNBREAKING, 3), 4, "container.repair.expensive"},
				{0, 1, 64, stack(Items.DIAMOND_SWORD, VANISHING_CURSE, 1), 8, "interaction.enchanting_tome.target_enchant.cursed"},
				{1, 1, 64, stack(Items.DIAMOND_SWORD, MENDING, 1), 8, "interaction.enchanting_tome.target_enchant.non_amplifiable"},
				{1, 1, 64, stack(Items.DIAMOND_SWORD, SHARPNESS, 6), 8, "interaction.enchanting_tome.target_enchant.non_amplifiable"},
				{1, 1, 64, stack(Items.DIAMOND_SWORD, SHARPNESS, 3), 8, "interaction.enchanting_tome.target_enchant.non_maxLevel"},
				{0, 1, 64, charged(0, 5, SHARPNESS, 1), 8, "interaction.enchanting_tome.target_item.incompatible"}};
		for (Object[] c : cases) {
			hold((Integer) c[1], (Integer) c[0], (Integer) c[2]);
			// The copy is taken before use so the off-hand can be checked for being unchanged
			// afterwards.
			ItemStack off = (ItemStack) c[3], before = off.copy();
			assertEquals(c[5], use(off), c[5].toString());
			assertEquals(c[4], cmd(tome), c[5].toString());
			// A refusal must leave the off-hand as it was, the tome unenchanted and without the
			// flag, and the shard count as given.
			assertTrue(ItemStack.matches(before, player.getOffhandItem()) && enchants(tome).isEmpty() && !data(tome).contains("af:enchantedTome"), c[5].toString());
			assertEquals((Integer) c[2], player.getInventory().getItem(1).getCount());
		}
	}

	@Test
	void tickSetsTheModelFromSealSneakAndHand() {
		// Seal 2 with no shards. Sneaking gives model 3 and sets af:openTome, and standing clears
		// both.
		hold(1, 2, 0);
		player.setShiftKeyDown(true);
		tick(1);
		assertEquals(3, cmd(tome));
		assertTrue(data(tome).getBoolean("af:openTome"));
		player.setShiftKeyDown(false);
		tick(1);
		assertEquals(0, cmd(tome));
		assertFalse(data(tome).getBoolean("af:openTome"));
		player.setShiftKeyDown(true);
		// The cooldown is cleared before sneaking again, as openTome also does, so this tick
		// reaches model 3.
		player.getCooldowns().removeCooldown(tome.getItem());
		tick(1);
		assertEquals(3, cmd(tome));
		// Moved to slot 2 with the hand emptied, the tome ticks back to model 0. A charged tome
		// ticking in slot 3 shows model 6.
		player.getInventory().setItem(2, tome);
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		tick(1);
		assertEquals(0, cmd(tome));
		player.getInventory().setItem(3, charged(0, 5, SHARPNESS, 1));
		tick(1);
		assertEquals(6, cmd(player.getInventory().getItem(3)));
	}

	@Test
	void chargedTomeOnTheAnvilMergesPastMaxAndComesBackStripped() {
		// 50 levels. The anvil's cost of 40 leaves 10.
		player.experienceLevel = 50;
		AnvilMenu menu = anvil(stack(Items.DIAMOND_SWORD, SHARPNESS, 5, UNBREAKING, 1), charged(0, 45, SHARPNESS, 6, UNBREAKING, 1));
		menu.setItemName("Edge");
		ItemStack out = menu.getSlot(2).getItem().copy();
		assertEquals(Map.of("sharpness", 6, "unbreaking", 2), enchants(out));
		assertEquals("Edge", out.getHoverName().getString());
		assertEquals(40, menu.getCost());
		// Taking slot 2 moves the result onto the cursor and charges the levels.
		click(menu, 2);
		assertTrue(ItemStack.matches(out, menu.getCarried()));
		assertEquals(10, player.experienceLevel);
		assertTrue(awarded("enchanting_tome_transference"));
		// Slot 1 is empty straight after the take and holds a plain model-0 tome after one tick.
		assertFalse(menu.getSlot(1).hasItem(), "the tome comes back after the anvil took its inputs");
		tick(1);
		ItemStack back = menu.getSlot(1).getItem();
		assertTrue(back.is(AncientForgemasteryModItems.ENCHANTING_TOME.get()) && enchants(back).isEmpty() && cmd(back) == 0);
		assertFalse(data(back).contains("af:enchantedTome") || data(back).contains("af:amethystCost"));
	}

	@Test
	void amplificationRaisesOneSharedMaxLevelEnchantByOne() {
		player.experienceLevel = 50;
		// The tome's Knockback II matches the sword's Knockback II at max level, and the result
		// raises it to III. The anvil cost here equals the stored 19.
		AnvilMenu menu = anvil(stack(Items.DIAMOND_SWORD, SHARPNESS, 5, KNOCKBACK, 2), charged(1, 19, KNOCKBACK, 2));
		assertEquals(Map.of("sharpness", 5, "knockback", 3), enchants(menu.getSlot(2).getItem()));
		assertEquals(19, menu.getCost());
		click(menu, 2);
		assertTrue(awarded("enchanting_tome_amplification"));
		menu.getSlot(0).set(stack(Items.DIAMOND_SWORD, KNOCKBACK, 1));
		menu.getSlot(1).set(charged(1, 19, KNOCKBACK, 2));
		assertTrue(menu.getSlot(2).getItem().isEmpty(), "not at max level");
		menu.getSlot(0).set(new ItemStack(Items.BOOK));
		assertTrue(menu.getSlot(2).getItem().isEmpty(), "plain book");
	}

	@Test
	void grindstoneTurnsAnEnchantedTomeIntoOnePlainTome() {
		ItemStack t = charged(0, 20, SHARPNESS, 5);
		// The event has an empty top slot, the tome in the bottom slot and 0 xp. The output is
		// read back after the listeners have run.
		GrindstoneEvent.OnPlaceItem e = NeoForge.EVENT_BUS.post(new GrindstoneEvent.OnPlaceItem(ItemStack.EMPTY, t, 0));
		ItemStack out = e.getOutput();
		assertTrue(out.is(AncientForgemasteryModItems.ENCHANTING_TOME.get()) && out.getCount() == 1 && enchants(out).isEmpty() && cmd(out) == 0);
		// Only af:seal survives, so the cost and the enchanted flag are dropped. With a single
		// key, the list order cannot vary.
		assertEquals(List.of("af:seal"), List.copyOf(data(out).getAllKeys()));
	}

	@Test
	void tooltipPreviewsWhatTheSealWouldTake() {
		// Seal 1, 64 shards, and a sword carrying a curse in the off-hand. The tick lets the
		// client-side player's copy of the tome update before the tooltip is read.
		hold(3, 1, 64);
		player.setItemInHand(InteractionHand.OFF_HAND, stack(Items.DIAMOND_SWORD, SHARPNESS, 5, KNOCKBACK, 2, VANISHING_CURSE, 1));
		tick(1);
		// Seal 1 previews Knockback II alone. Seal 0 previews Sharpness V and Knockback II, and
		// the curse is never listed.
		assertEquals(List.of("enchantment.minecraft.knockback enchantment.level.2"), preview());
		put(tome, "af:seal", 0);
		tick(1);
		assertEquals(List.of("enchantment.minecraft.sharpness enchantment.level.5", "enchantment.minecraft.knockback enchantment.level.2"), preview());
	}

	/**
	 * Reads the tooltip of the client player's main-hand item. Tooltip lines come out as
	 * translation keys, e.g. "enchantment.minecraft.knockback enchantment.level.2", so only lines
	 * starting with "enchantment." are kept.
	 */
	List<String> preview() {
		Player client = Minecraft.getInstance().player;
		List<String> lines = client.getMainHandItem().getTooltipLines(Item.TooltipContext.of(level), client, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
		return lines.stream().filter(l -> l.startsWith("enchantment.")).toList();
	}

	@Test
	void idleTomeLeavingTheHandClosesItsModel() {
		// Opens the tome, then checks that each way the tome leaves the hand resets the model to
		// 0: dropping it, using it on an item frame or on a chiseled bookshelf, picking it up with
		// the cursor, and dying.
		openTome();
		player.drop(true);
		// get(0) takes the first item entity within 3 blocks, which at this point is the dropped
		// tome.
		assertEquals(0, cmd(level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(3), i -> true).get(0).getItem()));
		openTome();
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, new ItemFrame(EntityType.ITEM_FRAME, level)));
		assertEquals(0, cmd(tome));
		openTome();
		BlockPos pos = new BlockPos(0, 70, 0);
		level.setBlock(pos, Blocks.CHISELED_BOOKSHELF.defaultBlockState(), 3);
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, new BlockHitResult(new Vec3(0.5, 70.75, 0), Direction.NORTH, pos, false)));
		assertEquals(0, cmd(tome));
		openTome();
		// Inventory-menu slot 36 is hotbar slot 0, where hold put the tome, so the click lifts it
		// onto the cursor.
		click(player.inventoryMenu, 36);
		tick(1);
		assertTrue(player.inventoryMenu.getCarried().is(AncientForgemasteryModItems.ENCHANTING_TOME.get()));
		assertEquals(0, cmd(player.inventoryMenu.getCarried()));
		player.inventoryMenu.setCarried(ItemStack.EMPTY);
		openTome();
		player.kill();
		// Two tomes are expected: the one dropped at the start and the one dropped on death. Both
		// must be at model 0.
		assertTrue(level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(3), i -> i.getItem().is(AncientForgemasteryModItems.ENCHANTING_TOME.get())).stream().map(i -> cmd(i.getItem())).toList().equals(List.of(0, 0)));
	}

	/**
	 * Sneaks for two ticks with the cooldown cleared, then stands. No tick runs after standing, so
	 * the tome must still show model 1.
	 */
	void openTome() {
		hold(1, 0, 0);
		player.setShiftKeyDown(true);
		player.getCooldowns().removeCooldown(tome.getItem());
		tick(2);
		player.setShiftKeyDown(false);
		assertEquals(1, cmd(tome));
	}
}
