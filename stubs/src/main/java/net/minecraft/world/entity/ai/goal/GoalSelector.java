// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

	public void addGoal(int priority, Goal goal) {
		availableGoals.add(new WrappedGoal(priority, goal));
	}

	public Set<WrappedGoal> getAvailableGoals() {
		return availableGoals;
	}

	// Plain scheduling: running goals that may no longer continue stop; idle goals start when usable and none of their flags is held by a running goal of equal or higher priority.
	public void tick() {
		for (WrappedGoal w : availableGoals)
			if (w.isRunning() && !w.canContinueToUse())
				w.stop();
		for (WrappedGoal w : availableGoals)
			if (!w.isRunning() && availableGoals.stream().noneMatch(o -> o.isRunning() && o.getPriority() <= w.getPriority() && o.getFlags().stream().anyMatch(w.getFlags()::contains)) && w.canUse()) {
				availableGoals.stream().filter(o -> o.isRunning() && o.canBeReplacedBy(w) && o.getFlags().stream().anyMatch(w.getFlags()::contains)).forEach(WrappedGoal::stop);
				w.start();
			}
		for (WrappedGoal w : availableGoals)
			if (w.isRunning())
				w.tick();
	}
}
