// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
	private final List<BiConsumer<LootContext, Consumer<ItemStack>>> pools;

	private LootTable(List<BiConsumer<LootContext, Consumer<ItemStack>>> pools) {
		this.pools = pools;
	}

	// Host: the plainest loot table JSON: pools of rolls (a number or {min, max}) over weighted item entries,
	// each with an optional "minecraft:set_count" function.
	public static LootTable fromJson(JsonObject json) {
		List<BiConsumer<LootContext, Consumer<ItemStack>>> pools = new ArrayList<>();
		if (json.has("pools"))
			for (JsonElement p : json.getAsJsonArray("pools")) {
				JsonObject pool = p.getAsJsonObject();
				Function<RandomSource, Integer> rolls = number(pool.get("rolls"));
				List<JsonObject> entries = new ArrayList<>();
				for (JsonElement e : pool.getAsJsonArray("entries"))
					entries.add(e.getAsJsonObject());
				// Pool conditions and bonus_rolls are ignored here, unlike the game, which checks
				// and adds them.
				pools.add((ctx, out) -> {
					for (int r = rolls.apply(ctx.getRandom()); r > 0; r--)
						roll(entries, ctx, out);
				});
			}
		return new LootTable(pools);
	}

	private static Function<RandomSource, Integer> number(JsonElement e) {
		if (e == null)
			return r -> 1;
		if (e.isJsonPrimitive())
			return r -> (int) Math.floor(e.getAsFloat());
		JsonObject o = e.getAsJsonObject();
		return r -> r.nextIntBetweenInclusive((int) o.get("min").getAsFloat(), (int) o.get("max").getAsFloat());
	}

	private static void roll(List<JsonObject> entries, LootContext ctx, Consumer<ItemStack> output) {
		int total = entries.stream().mapToInt(e -> e.has("weight") ? e.get("weight").getAsInt() : 1).sum();
		int pick = total > 0 ? ctx.getRandom().nextInt(total) : 0;
		for (JsonObject e : entries) {
			pick -= e.has("weight") ? e.get("weight").getAsInt() : 1;
			if (pick >= 0)
				continue;
			// Empty, tag and nested-table entries give nothing here, and entry conditions are
			// never checked, unlike the game.
			if (!e.has("name") || e.has("type") && !e.get("type").getAsString().endsWith("item"))
				return;
			int count = 1;
			// Only set_count is applied; other item functions are skipped.
			if (e.has("functions"))
				for (JsonElement f : e.getAsJsonArray("functions"))
					if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count"))
						count = number(f.getAsJsonObject().get("count")).apply(ctx.getRandom());
			output.accept(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(e.get("name").getAsString())), count));
			return;
		}
	}

	public void getRandomItemsRaw(LootContext context, Consumer<ItemStack> output) {
		for (BiConsumer<LootContext, Consumer<ItemStack>> pool : pools)
			pool.accept(context, output);
	}

	/**
	 * Skips the game's check that the item is enabled in the level's features.
	 */
	public static Consumer<ItemStack> createStackSplitter(ServerLevel level, Consumer<ItemStack> output) {
		return stack -> {
			if (stack.isEmpty())
				return;
			while (stack.getCount() > stack.getMaxStackSize())
				output.accept(stack.split(stack.getMaxStackSize()));
			output.accept(stack);
		};
	}
}
