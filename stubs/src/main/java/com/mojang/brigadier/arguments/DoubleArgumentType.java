// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class DoubleArgumentType implements ArgumentType<Double> {
	private final double minimum;
	private final double maximum;

	private DoubleArgumentType(double minimum, double maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static DoubleArgumentType doubleArg(double min, double max) {
		return new DoubleArgumentType(min, max);
	}

	public static double getDouble(CommandContext<?> context, String name) {
		return context.getArgument(name, Double.class);
	}

	@Override
	public Double parse(StringReader reader) throws CommandSyntaxException {
		return inRange(reader, reader.getCursor(), "Double", reader.readDouble(), minimum, maximum);
	}

	// the bounds check of the number argument types; reading starts at start
	static <T extends Number> T inRange(StringReader reader, int start, String kind, T result, T min, T max) throws CommandSyntaxException {
		double r = result.doubleValue();
		if (r < min.doubleValue() || r > max.doubleValue()) {
			reader.setCursor(start);
			String m = r < min.doubleValue() ? "less than " + min : "more than " + max;
			// Brigadier throws its shared built-in too-low or too-high exception type, but here
			// each failure gets a new SimpleCommandExceptionType, so getType() matches no shared
			// type.
			throw new SimpleCommandExceptionType(new LiteralMessage(kind + " must not be " + m + ", found " + result)).createWithContext(reader);
		}
		return result;
	}
}
