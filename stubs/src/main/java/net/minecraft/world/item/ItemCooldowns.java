// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, CooldownInstance> cooldowns = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(Item item) {
		return getCooldownPercent(item, 0.0F) > 0.0F;
	}

	public float getCooldownPercent(Item item, float partialTick) {
		CooldownInstance c = cooldowns.get(item);
		if (c == null)
			return 0.0F;
		float total = c.endTime - c.startTime, left = c.endTime - (tickCount + partialTick);
		return Math.max(0.0F, Math.min(1.0F, left / total));
	}

	public void tick() {
		tickCount++;
		cooldowns.entrySet().removeIf(e -> {
			if (e.getValue().endTime > tickCount)
				return false;
			onCooldownEnded(e.getKey());
			return true;
		});
	}

	public void addCooldown(Item item, int ticks) {
		cooldowns.put(item, new CooldownInstance(tickCount, tickCount + ticks));
		onCooldownStarted(item, ticks);
	}

	public void removeCooldown(Item item) {
		// Unlike the game, which calls onCooldownEnded even with no cooldown stored, this calls it
		// only after a removal.
		if (cooldowns.remove(item) != null)
			onCooldownEnded(item);
	}

	protected void onCooldownStarted(Item item, int ticks) {
	}

	protected void onCooldownEnded(Item item) {
	}

	record CooldownInstance(int startTime, int endTime) {
	}
}
