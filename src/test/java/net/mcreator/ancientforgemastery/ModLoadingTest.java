/*
 * Exercises the mod inside the running game harness: the common config file and the gamerules it
 * seeds, registry entries, delayed server work, the elixirVitality and eov commands, and the
 * global loot modifier that replaces the first stack with a table roll. Every test shares the
 * harness's server, player and level. config() rewrites the TOML and reloads it, and restart()
 * swaps in a new server. configSeedsGamerulesOncePerWorld therefore puts the cap back to 20 in its
 * finally block, since the other tests expect 20.
 */
package net.mcreator.ancientforgemastery;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import net.mcreator.ancientforgemastery.potion.HowlingInstinctMobEffect;

import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class ModLoadingTest extends InGame {
	private static final String CONFIG = "ancient_forgemastery-common.toml";

	@Test
	void modLoadsConfigGamerulesRegistriesAndServerWork() throws Exception {
		// Exactly one config is registered for the mod, and it is the common file named by CONFIG.
		assertEquals(List.of(CONFIG), ModList.get().getModContainerById("ancient_forgemastery").orElseThrow().getConfigs().stream().map(ModConfig::getFileName).toList());
		String toml = Files.readString(FMLPaths.CONFIGDIR.get().resolve(CONFIG));
		// The file on disk must hold the gameplay section with its default values, a cap of 20 and
		// piglin equipping on; the whole text is the failure message.
		assertTrue(toml.contains("[gameplay]") && toml.contains("elixirHeartsCap = 20") && toml.contains("doPiglinEquipped = true"), toml);
		// The gamerules in the world carry the same values as the config file.
		assertEquals("Gamerule elixirHeartsCap is currently set to: 20", console("gamerule elixirHeartsCap"));
		assertEquals("Gamerule doPiglinEquipped is currently set to: true", console("gamerule doPiglinEquipped"));
		// Only ids in the mod's namespace are counted, so vanilla entries don't change these
		// numbers: 8 sounds and 3 particle types.
		assertEquals(8, modEntries(BuiltInRegistries.SOUND_EVENT));
		assertEquals(3, modEntries(BuiltInRegistries.PARTICLE_TYPE));
		assertInstanceOf(HowlingInstinctMobEffect.class, BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.parse("ancient_forgemastery:howling_instinct")));
		// A one-element array lets the lambda bump a counter, since a local it captures can't be
		// reassigned.
		int[] ran = {0};
		AncientForgemasteryMod.queueServerWork(3, () -> ran[0]++);
		// With a delay of 3, two ticks leave the task waiting, and the third tick runs it exactly
		// once.
		tick(2);
		assertEquals(0, ran[0]);
		tick(1);
		assertEquals(1, ran[0]);
	}

	/**
	 * Counts the ids in a registry whose namespace is ancient_forgemastery.
	 */
	private static long modEntries(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("ancient_forgemastery")).count();
	}

	@Test
	void configSeedsGamerulesOncePerWorld() throws Exception {
		try {
			// Changing the config to 12 doesn't reach a world that was already seeded: after a
			// restart its rule still reads 20.
			config(12);
			assertEquals(20, restart(world), "an already seeded world keeps its rule");
			// A new level data has never been seeded, so its first start copies the current config
			// value 12 into the rule.
			PrimaryLevelData fresh = new PrimaryLevelData();
			assertEquals(12, restart(fresh));
			// Once seeded, the new world keeps 12 even after the config moves to 30.
			config(30);
			assertEquals(12, restart(fresh));
		} finally {
			// Restores the default so later tests see a cap of 20.
			config(20);
		}
	}

	/**
	 * Writes a full TOML with the given cap, then reloads each of the mod's configs from the
	 * config directory and posts a Loading event for each, so listeners of that event see the new
	 * value.
	 */
	private static void config(int heartsCap) throws Exception {
		Path dir = FMLPaths.CONFIGDIR.get();
		Files.writeString(dir.resolve(CONFIG), "[gameplay]\nelixirHeartsCap = " + heartsCap + "\ndoPiglinEquipped = true\n");
		for (ModConfig c : ModList.get().getModContainerById("ancient_forgemastery").orElseThrow().getConfigs()) {
			c.load(dir);
			ModLoader.postModBusEvent(new ModConfigEvent.Loading(c));
		}
	}

	/**
	 * Stops the current game, starts a new server on the given level data with the player name
	 * Dev, and reads the hearts cap rule from it; the server field now points at the new server
	 * for the rest of the test.
	 */
	private int restart(PrimaryLevelData w) {
		stopGame();
		server = Main.start(w, "Dev");
		return server.getGameRules().getInt(AFCommands.ELIXIR_HEARTS_CAP);
	}

	@Test
	void elixirHeartsCommandSetsAndQueries() {
		assertEquals("Set 5 Elixir of Vitality hearts on Dev", console("af elixirVitality set Dev 5 hearts"));
		// Five hearts over the base of 20 add 5 × 2 = 10, giving 30 max health.
		assertEquals(30.0, player.getMaxHealth(), 1e-9);
		assertEquals("Dev has 5 Elixir of Vitality hearts", console("af elixirVitality query Dev hearts"));
	}

	@Test
	void elixirAddFloorsClampsHealthAndQueryReturnsHp() throws Exception {
		console("af elixirVitality set Dev 5 hearts");
		player.setHealth(30);
		// From 5 hearts, adding -2 leaves 3, so max health is 20 + 6 = 26, and the current health
		// of 30 is clamped down to the new max.
		assertEquals("Added -2 Elixir of Vitality hearts to Dev", console("af elixirVitality add Dev -2 hearts"));
		assertEquals(26.0, player.getMaxHealth(), 1e-9);
		assertEquals(26.0, player.getHealth(), 1e-9);
		// Adding -20 to 3 hearts would go below zero; the count stops at 0, which leaves the base
		// of 20.
		console("af elixirVitality add Dev -20 hearts");
		assertEquals(20.0, player.getMaxHealth(), 1e-9);
		assertEquals("Dev has 0 Elixir of Vitality health points", console("af elixirVitality query Dev health"));
		// Health points are half hearts: 7 points read back as 3.5 hearts.
		assertEquals("Set 7 Elixir of Vitality health points on Dev", console("af elixirVitality set Dev 7 health"));
		// The dispatcher result is 7 even for a hearts query, while the message taken from the
		// console log shows 3.5.
		assertEquals(7, server.getCommands().getDispatcher().execute("af elixirVitality query Dev hearts", server.createCommandSourceStack()));
		assertEquals("Dev has 3.5 Elixir of Vitality hearts", server.consoleMessages.get(server.consoleMessages.size() - 1).getString());
	}

	@Test
	void elixirCommandForOneselfAndItsErrors() {
		// Before the player is opped, the command is rejected as unknown, with the marker placed
		// after the whole input.
		assertEquals("Unknown or incomplete command, see below for error\naf elixirVitality set 3 hearts<--[HERE]", as(player, "af elixirVitality set 3 hearts"));
		server.getPlayerList().op(player.getGameProfile());
		// Once the player is opped, the target can be left out and the player running the command
		// is used.
		assertEquals("Set 3 Elixir of Vitality hearts on Dev", as(player, "af elixirVitality set 3 hearts"));
		assertEquals("Added 1 Elixir of Vitality health points to Dev", as(player, "af elixirVitality add 1 health"));
		// 3 hearts give 26, and one more health point gives 27.
		assertEquals(27.0, player.getMaxHealth(), 1e-9);
		// The amount argument is limited to 1000.
		assertTrue(console("af elixirVitality set Dev 2000 hearts").startsWith("Double must not be more than 1000.0, found 2000.0"));
		// The console has no player, so the form without a target fails there.
		assertEquals("A player is required to run this command here", console("af elixirVitality set 2 hearts"));
		assertEquals("No player was found", console("af elixirVitality set Nobody 2 hearts"));
		// None of the failing commands changed the max health.
		assertEquals(27.0, player.getMaxHealth(), 1e-9);
	}

	/**
	 * Runs a command as the given player and returns only the messages it produced, joined by
	 * newlines, by slicing the player's message list from its size before the call.
	 */
	private String as(ServerPlayer p, String command) {
		int before = p.messages.size();
		server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), command);
		return String.join("\n", p.messages.subList(before, p.messages.size()).stream().map(m -> m.text().getString()).toList());
	}

	@Test
	void eovResetRemovesTheElixirModifier() {
		console("af elixirVitality set Dev 3 hearts");
		player.setHealth(26);
		// Reset removes the one elixir modifier, and the health of 26, now above the restored max
		// of 20, is clamped.
		assertEquals("Removed 1 EOVHearts modifier(s) from 1 player(s).", console("af eov reset Dev"));
		assertEquals(20.0, player.getMaxHealth(), 1e-9);
		assertEquals(20.0, player.getHealth(), 1e-9);
		server.getPlayerList().op(player.getGameProfile());
		console("af elixirVitality set Dev 3 hearts");
		// Run by a player without a target, the reply names that player instead of counting
		// players, and a second reset finds no modifier and reports 0.
		assertEquals("Removed 1 EOVHearts modifier(s) from Dev", as(player, "af eov reset"));
		assertEquals("Removed 0 EOVHearts modifier(s) from Dev", as(player, "af eov reset"));
		assertEquals(20.0, player.getMaxHealth(), 1e-9);
	}

	@Test
	void lootModifierReplacesFirstStackWithTheTableRoll() {
		// The codec registered under replace_first_with_table is the modifier's own CODEC.
		assertSame(AFReplaceFirstWithTableLootModifier.CODEC, NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(ResourceLocation.parse("ancient_forgemastery:replace_first_with_table")));
		LootContext ctx = new LootContext.Builder(new LootParams.Builder(level).create(LootContextParamSets.CHEST)).create(Optional.empty());
		ObjectArrayList<ItemStack> loot = modifier("test/shards").apply(ObjectArrayList.of(new ItemStack(Items.BOOK), new ItemStack(Items.ENDER_PEARL, 2)), ctx);
		// The shards table replaces the first stack, a book, with its roll of 3 amethyst shards;
		// the second stack, 2 ender pearls, keeps its place.
		assertEquals(List.of("3 amethyst_shard", "2 ender_pearl"), loot.stream().map(s -> s.getCount() + " " + BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
		// An empty loot list stays empty, because there is no first stack to replace.
		assertTrue(modifier("test/shards").apply(new ObjectArrayList<>(), ctx).isEmpty());
		// When the table rolls nothing, or no table with that id exists, the first stack is kept.
		for (String table : List.of("test/nothing", "test/missing"))
			assertSame(Items.BOOK, modifier(table).apply(ObjectArrayList.of(new ItemStack(Items.BOOK)), ctx).get(0).getItem());
	}

	private static IGlobalLootModifier modifier(String table) {
		// Decodes a modifier from JSON with no conditions and a table in the mod's namespace;
		// getOrThrow fails the test if decoding fails.
		return AFReplaceFirstWithTableLootModifier.CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString("{\"conditions\": [], \"table\": \"ancient_forgemastery:" + table + "\"}")).getOrThrow();
	}
}
