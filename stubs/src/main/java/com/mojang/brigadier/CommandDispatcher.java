// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
	private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> build = command.build();
		root.addChild(build);
		return build;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		return execute(parse(input, source));
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		if (parse.getReader().canRead()) {
			if (parse.getExceptions().size() == 1)
				throw parse.getExceptions().values().iterator().next();
			throw (parse.getContext().hasNodes() ? UNKNOWN_ARGUMENT : UNKNOWN_COMMAND).createWithContext(parse.getReader());
		}
		CommandContext<S> context = parse.getContext();
		if (context.getCommand() == null)
			throw UNKNOWN_COMMAND.createWithContext(parse.getReader());
		// Runs the one command directly and returns its own value; brigadier's execute would also
		// follow redirects and forks.
		return context.getCommand().run(context);
	}

	public ParseResults<S> parse(String command, S source) {
		return parse(new StringReader(command), source);
	}

	public ParseResults<S> parse(StringReader command, S source) {
		return parseNodes(root, command, new CommandContext<>(source, new LinkedHashMap<>(), null, new ArrayList<>()));
	}

	// The brigadier walk: every usable child is tried; the deepest parse that consumed the whole input wins.
	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader originalReader, CommandContext<S> contextSoFar) {
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		List<ParseResults<S>> potentials = new ArrayList<>();
		int cursor = originalReader.getCursor();
		for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
			if (!child.canUse(contextSoFar.getSource()))
				continue;
			CommandContext<S> context = contextSoFar.copyFor(contextSoFar.getSource());
			StringReader reader = new StringReader(originalReader);
			try {
				// Brigadier wraps a RuntimeException from a child's parse as a syntax exception;
				// here it propagates, and redirect nodes are not followed.
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ')
					throw EXPECTED_SEPARATOR.createWithContext(reader);
			} catch (CommandSyntaxException ex) {
				errors.put(child, ex);
				reader.setCursor(cursor);
				continue;
			}
			context.withCommand(child.getCommand());
			if (reader.canRead(2)) {
				reader.skip();
				potentials.add(parseNodes(child, reader, context));
			} else {
				potentials.add(new ParseResults<>(context, reader, Map.of()));
			}
		}
		if (potentials.isEmpty())
			return new ParseResults<>(contextSoFar, originalReader, errors);
		potentials.sort(Comparator.<ParseResults<S>, Boolean>comparing(p -> p.getReader().canRead()).thenComparing(p -> !p.getExceptions().isEmpty()));
		return potentials.get(0);
	}
}
