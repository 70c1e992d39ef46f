// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
	// Only the condition type "minecraft:random_chance" is read here.
	Codec<LootItemCondition> DIRECT_CODEC = new Codec<>() {
		@Override
		public <T> DataResult<LootItemCondition> parse(DynamicOps<T> ops, T input) {
			return ops.getMap(input).flatMap(map -> {
				String type = map.get("condition") == null ? "" : ops.getStringValue(map.get("condition")).result().orElse("");
				// Other condition types fail to decode here, where the game decodes every
				// registered condition type.
				if (!type.equals("minecraft:random_chance") && !type.equals("random_chance") || map.get("chance") == null)
					return DataResult.error(() -> "Unsupported loot condition: " + input);
				return ops.getNumberValue(map.get("chance")).map(c -> ctx -> ctx.getRandom().nextFloat() < c.floatValue());
			});
		}
	};
}
