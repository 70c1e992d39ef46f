/*
 * Replaces the first stack of generated loot with the items rolled from a configured loot table,
 * inserted at the front of the list. The table comes from the "table" field of the codec, and the
 * usual modifier conditions decide whether doApply runs. If the generated loot is empty, the key
 * does not resolve, or the table rolls nothing, the loot is returned unchanged. For example, [A,
 * B] with a roll of [X, Y] becomes [X, Y, B].
 */
package net.mcreator.ancientforgemastery;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public final class AFReplaceFirstWithTableLootModifier extends LootModifier {

	/**
	 * Reads the standard modifier conditions via codecStart, then a loot table key under "table";
	 * codec() hands this same instance back for serialization.
	 */
	public static final MapCodec<AFReplaceFirstWithTableLootModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst).and(ResourceKey.codec(Registries.LOOT_TABLE).fieldOf("table").forGetter(m -> m.table)).apply(inst, AFReplaceFirstWithTableLootModifier::new));

	private final ResourceKey<LootTable> table;

	public AFReplaceFirstWithTableLootModifier(LootItemCondition[] conditionsIn, ResourceKey<LootTable> table) {
		super(conditionsIn);
		this.table = table;
	}

	@Override
	protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
		// remove(0) below would throw on an empty list, so empty loot is returned untouched.
		if (generatedLoot.isEmpty())
			return generatedLoot;
		context.getResolver().get(Registries.LOOT_TABLE, table).ifPresent(lootTableH -> {
			ObjectArrayList<ItemStack> custom = new ObjectArrayList<>();
			// The stack splitter breaks any oversized rolled stack into stacks of legal size
			// before they reach the custom list.
			lootTableH.value().getRandomItemsRaw(context, LootTable.createStackSplitter(context.getLevel(), custom::add));
			// Only a non-empty roll removes the original first stack, so a table that yields
			// nothing never deletes loot.
			if (!custom.isEmpty()) {
				generatedLoot.remove(0);
				generatedLoot.addAll(0, custom);
			}
		});
		return generatedLoot;
	}

	@Override
	public MapCodec<? extends IGlobalLootModifier> codec() {
		return CODEC;
	}
}
