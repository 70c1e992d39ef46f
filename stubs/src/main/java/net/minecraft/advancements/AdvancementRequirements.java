// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.advancements;

import java.util.List;
import java.util.function.Predicate;

public record AdvancementRequirements(List<List<String>> requirements) {
	public boolean test(Predicate<String> done) {
		return !requirements.isEmpty() && requirements.stream().allMatch(any -> any.stream().anyMatch(done));
	}

	public List<String> names() {
		return requirements.stream().flatMap(List::stream).distinct().toList();
	}
}
