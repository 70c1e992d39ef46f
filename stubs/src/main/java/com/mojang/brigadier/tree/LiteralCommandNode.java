// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.literal = literal;
	}

	@Override
	public String getName() {
		return literal;
	}

	@Override
	public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
		int end = reader.getCursor() + literal.length();
		if (reader.canRead(literal.length()) && reader.getString().startsWith(literal, reader.getCursor()) && (end == reader.getTotalLength() || reader.getString().charAt(end) == ' ')) {
			reader.setCursor(end);
			context.withNode(this);
			return;
		}
		// Brigadier throws its shared built-in literal-incorrect exception type, but here each
		// failure gets a new SimpleCommandExceptionType.
		throw new SimpleCommandExceptionType(new LiteralMessage("Expected literal " + literal)).createWithContext(reader);
	}
}
