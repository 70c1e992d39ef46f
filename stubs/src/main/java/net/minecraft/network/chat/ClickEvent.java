// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.network.chat;

public class ClickEvent {
	private final Action action;
	private final String value;

	public ClickEvent(Action action, String value) {
		this.action = action;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ClickEvent c && c.action == action && c.value.equals(value);
	}

	@Override
	public int hashCode() {
		return action.hashCode() * 31 + value.hashCode();
	}

	/**
	 * Lacks the game's other actions, such as RUN_COMMAND.
	 */
	public enum Action {
		SUGGEST_COMMAND
	}
}
