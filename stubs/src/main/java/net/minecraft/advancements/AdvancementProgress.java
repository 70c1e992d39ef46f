// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private AdvancementRequirements requirements = new AdvancementRequirements(List.of());
	/**
	 * Only the names of granted criteria are kept; the game also stores when each criterion was
	 * obtained.
	 */
	private final Set<String> completed = new LinkedHashSet<>();

	public void update(AdvancementRequirements requirements) {
		this.requirements = requirements;
		completed.retainAll(requirements.names());
	}

	public boolean isDone() {
		return requirements.test(completed::contains);
	}

	public boolean grantProgress(String criterion) {
		return requirements.names().contains(criterion) && completed.add(criterion);
	}

	public Iterable<String> getRemainingCriteria() {
		return requirements.names().stream().filter(c -> !completed.contains(c)).toList();
	}
}
