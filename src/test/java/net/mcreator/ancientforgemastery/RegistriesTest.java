/*
 * Checks the mod's registrations in the running game harness. Every deferred holder must be bound
 * to the same object its registry holds, and block items must point back to their blocks. Creative
 * tabs must list the expected items in order, each spawn egg must spawn its entity, and player
 * variables must sync to the client and survive a save and load.
 */
package net.mcreator.ancientforgemastery;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import net.mcreator.ancientforgemastery.init.*;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.jupiter.api.Assertions.*;

class RegistriesTest extends InGame {
	@Test
	void everyHolderResolvesAndBlockItemsCarryTheirBlocksPath() {
		List<DeferredRegister<?>> registers = List.of(AncientForgemasteryModItems.REGISTRY, AncientForgemasteryModBlocks.REGISTRY, AncientForgemasteryModBlockEntities.REGISTRY, AncientForgemasteryModEntities.REGISTRY,
				AncientForgemasteryModMenus.REGISTRY, AncientForgemasteryModMobEffects.REGISTRY, AncientForgemasteryModSounds.REGISTRY, AncientForgemasteryModParticleTypes.REGISTRY, AncientForgemasteryModTabs.REGISTRY);
		int count = 0;
		for (DeferredRegister<?> r : registers)
			for (DeferredHolder<?, ?> h : r.getEntries()) {
				// Each holder must be bound, and its value must be the very object that the
				// registry under the same key returns for its id; the id is the failure message.
				assertTrue(h.isBound(), h.getId().toString());
				assertSame(BuiltInRegistries.REGISTRIES.get(r.getRegistryKey()).get(h.getId()), h.get(), h.getId().toString());
				count++;
			}
		// 26 items, 4 blocks, 1 block entity, 2 entities, 1 menu, 1 mob effect, 8 sounds, 3
		// particle types and 1 tab, in the order of the list, for 47 in all.
		assertEquals(26 + 4 + 1 + 2 + 1 + 1 + 8 + 3 + 1, count);
		// Each block's id must also name an item that is a BlockItem for that same block; the cast
		// fails if it is some other item.
		for (DeferredHolder<?, ?> block : AncientForgemasteryModBlocks.REGISTRY.getEntries())
			assertSame(block.get(), ((BlockItem) BuiltInRegistries.ITEM.get(block.getId())).getBlock());
	}

	@Test
	void creativeTabsListTheModsItems() {
		Map<String, List<String>> seen = new TreeMap<>();
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
			// Contents are built with no operator-only items before the tab is read.
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters(null, false, null));
			List<String> mine = new ArrayList<>();
			for (ItemStack s : tab.getDisplayItems())
				if (BuiltInRegistries.ITEM.getKey(s.getItem()).getNamespace().equals("ancient_forgemastery"))
					mine.add(BuiltInRegistries.ITEM.getKey(s.getItem()).getPath());
			// Only tabs that show at least one mod item are recorded, keyed by tab id; Map
			// equality ignores key order, but the order of items inside each list is compared.
			if (!mine.isEmpty())
				seen.put(BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab).toString(), mine);
		}
		assertEquals(Map.of("ancient_forgemastery:ancient_forgemastery", List.of("collector_medallion", "elixir_of_vitality", "warping_lantern", "howling_helmet", "ravaging_claws", "shield_of_vindication", "echoing_ward",
						"ironbound_gauntlet", "enchanting_tome", "spectral_boots", "remnant_artifact", "ravager_horn", "wolf_fur", "soulstone", "primordial_soulstone", "iron_roots", "forging_altar"),
				"minecraft:ingredients", List.of("remnant_artifact", "ravager_horn", "soulstone", "primordial_soulstone", "iron_roots", "wolf_fur"),
				"minecraft:functional_blocks", List.of("forging_altar"),
				"minecraft:spawn_eggs", List.of("wardling_spawn_egg", "wardlet_spawn_egg"),
				"minecraft:combat", List.of("ravaging_claws", "shield_of_vindication", "howling_helmet", "ironbound_gauntlet", "spectral_boots")), seen);
		// The mod's tab uses the remnant artifact as its icon.
		assertSame(AncientForgemasteryModItems.REMNANT_ARTIFACT.get(), AncientForgemasteryModTabs.ANCIENT_FORGEMASTERY.get().getIconItem().getItem());
	}

	@Test
	void spawnEggsSpawnTheirEntityOnTheClickedBlock() {
		BlockPos pos = new BlockPos(4, 64, 4);
		// The stone at (4, 64, 4) gives the egg a top face to be used on.
		level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
		for (var egg : List.of(AncientForgemasteryModItems.WARDLING_SPAWN_EGG, AncientForgemasteryModItems.WARDLET_SPAWN_EGG)) {
			ItemStack stack = new ItemStack(egg.get());
			// A snapshot of the entities before use; anything not in it counts as spawned.
			List<Entity> before = new ArrayList<>(level.getAllEntities());
			egg.get().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, stack, new BlockHitResult(new Vec3(4.5, 65, 4.5), Direction.UP, pos, false)));
			List<Entity> spawned = level.getAllEntities().stream().filter(e -> !before.contains(e)).toList();
			assertEquals(1, spawned.size());
			// The entity type id is the egg id without the _spawn_egg suffix, so
			// wardling_spawn_egg must spawn wardling.
			assertEquals(ResourceLocation.parse(egg.getId().toString().replace("_spawn_egg", "")), BuiltInRegistries.ENTITY_TYPE.getKey(spawned.get(0).getType()));
			// The entity stands in the block above the one clicked, at (4, 65, 4).
			assertEquals(pos.above(), spawned.get(0).blockPosition());
		}
	}

	@Test
	void playerVariablesSyncToTheClientAndSurviveSaving() {
		var vars = vars(player);
		vars.RC_COOLDOWN = 700;
		vars.SOV_ON = false;
		vars.Player_Team = "red";
		vars.markSyncDirty();
		var client = vars(Minecraft.getInstance().player);
		assertNotSame(vars, client);
		// The client copy is a separate object and still holds the default 0 until a tick has
		// passed.
		assertEquals(0, client.RC_COOLDOWN);
		tick(1);
		// One tick after markSyncDirty, the client copy holds all three changed values.
		assertEquals(700, client.RC_COOLDOWN);
		assertFalse(client.SOV_ON);
		assertEquals("red", client.Player_Team);
		// Saves the player without its id and loads the tag into a new ServerPlayer with the same
		// profile; the variables must come back from that tag.
		CompoundTag saved = player.saveWithoutId(new CompoundTag());
		ServerPlayer loaded = new ServerPlayer(server, level, player.getGameProfile());
		loaded.load(saved);
		var back = vars(loaded);
		assertEquals(700, back.RC_COOLDOWN);
		assertFalse(back.SOV_ON);
		assertEquals("red", back.Player_Team);
	}
}
