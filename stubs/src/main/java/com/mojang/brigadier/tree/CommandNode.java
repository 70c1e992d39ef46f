// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private final Predicate<S> requirement;
	private Command<S> command;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement;
	}

	public Command<S> getCommand() {
		return command;
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public abstract String getName();

	public abstract void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException;

	// Merges like brigadier: a child of the same name gets the new command and the new child's children.
	public void addChild(CommandNode<S> node) {
		// This stub accepts a RootCommandNode as a child, unlike Brigadier, which throws
		// UnsupportedOperationException.
		CommandNode<S> child = children.get(node.getName());
		if (child == null) {
			children.put(node.getName(), node);
			return;
		}
		if (node.getCommand() != null)
			child.command = node.getCommand();
		for (CommandNode<S> grandchild : node.getChildren())
			child.addChild(grandchild);
	}

	public Collection<? extends CommandNode<S>> getRelevantNodes(StringReader input) {
		int cursor = input.getCursor();
		int end = input.getString().indexOf(' ', cursor);
		String word = input.getString().substring(cursor, end < 0 ? input.getTotalLength() : end);
		CommandNode<S> literal = children.get(word);
		if (literal instanceof LiteralCommandNode)
			return List.of(literal);
		return children.values().stream().filter(c -> c instanceof ArgumentCommandNode).toList();
	}
}
