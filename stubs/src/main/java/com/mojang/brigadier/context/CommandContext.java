// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.brigadier.context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments;
	private final List<CommandNode<S>> nodes;
	private Command<S> command;

	public CommandContext(S source, Map<String, Object> arguments, Command<S> command, List<CommandNode<S>> nodes) {
		this.source = source;
		this.arguments = arguments;
		this.command = command;
		this.nodes = nodes;
	}

	public CommandContext<S> copyFor(S newSource) {
		return new CommandContext<>(newSource, new LinkedHashMap<>(arguments), command, new ArrayList<>(nodes));
	}

	public S getSource() {
		return source;
	}

	public Command<S> getCommand() {
		return command;
	}

	public boolean hasNodes() {
		return !nodes.isEmpty();
	}

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		if (!arguments.containsKey(name))
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		Object result = arguments.get(name);
		// For the number and boolean classes, this stub returns the value without a type check. A
		// mismatch then surfaces as a ClassCastException at the caller, where Brigadier throws
		// IllegalArgumentException.
		if (clazz == Double.class || clazz == double.class || clazz == Integer.class || clazz == int.class || clazz == Boolean.class || clazz == boolean.class || clazz.isInstance(result))
			return (V) result;
		throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName() + ", not " + clazz);
	}

	public CommandContext<S> withArgument(String name, Object value) {
		arguments.put(name, value);
		return this;
	}

	public CommandContext<S> withNode(CommandNode<S> node) {
		nodes.add(node);
		return this;
	}

	public CommandContext<S> withCommand(Command<S> command) {
		this.command = command;
		return this;
	}
}
