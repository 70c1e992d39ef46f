// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.server.MinecraftServer;

public class GameRules {
	/**
	 * Kept in registration order, while the game sorts rule types by id, so visitGameRuleTypes
	 * visits them alphabetically there.
	 */
	private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();
	public static final Key<BooleanValue> RULE_KEEPINVENTORY = register("keepInventory", Category.PLAYER, BooleanValue.create(false));
	public static final Key<BooleanValue> RULE_DAYLIGHT = register("doDaylightCycle", Category.UPDATES, BooleanValue.create(true));
	private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

	public static synchronized <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
		// The category is not stored, whereas the game's key keeps it.
		Key<T> key = new Key<>(name);
		if (GAME_RULE_TYPES.putIfAbsent(key, type) != null)
			throw new IllegalStateException("Duplicate game rule registration for " + name);
		return key;
	}

	public static void visitGameRuleTypes(BiConsumer<Key<?>, Type<?>> visitor) {
		GAME_RULE_TYPES.forEach(visitor);
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		// Rules are made on first read, so an unregistered key throws a NullPointerException; the
		// game fills every rule when built and returns null for an unknown key.
		return (T) rules.computeIfAbsent(key, k -> GAME_RULE_TYPES.get(k).createRule());
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public int getInt(Key<IntegerValue> key) {
		return getRule(key).get();
	}

	public enum Category {
		PLAYER, MOBS, UPDATES
	}

	public static final class Key<T extends Value<T>> {
		private final String id;

		public Key(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Key<?> k && k.id.equals(id);
		}

		@Override
		public int hashCode() {
			return id.hashCode();
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public static class Type<T extends Value<T>> {
		private final Supplier<ArgumentType<?>> argument;
		private final Function<Type<T>, T> constructor;

		Type(Supplier<ArgumentType<?>> argument, Function<Type<T>, T> constructor) {
			this.argument = argument;
			this.constructor = constructor;
		}

		public ArgumentType<?> argument() {
			return argument.get();
		}

		public T createRule() {
			return constructor.apply(this);
		}
	}

	public abstract static class Value<T extends Value<T>> {
		public abstract void setFromArgument(CommandContext<?> context, String name);

		public abstract int getCommandResult();

		public abstract String serialize();

		@Override
		public String toString() {
			return serialize();
		}
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		public BooleanValue(Type<BooleanValue> type, boolean value) {
			this.value = value;
		}

		public static Type<BooleanValue> create(boolean defaultValue) {
			return new Type<>(BoolArgumentType::bool, t -> new BooleanValue(t, defaultValue));
		}

		public boolean get() {
			return value;
		}

		/**
		 * Only stores the value; the game's boolean and integer setters also run the rule type's
		 * change callback with the server.
		 */
		public void set(boolean value, MinecraftServer server) {
			this.value = value;
		}

		@Override
		public void setFromArgument(CommandContext<?> context, String name) {
			value = BoolArgumentType.getBool(context, name);
		}

		@Override
		public int getCommandResult() {
			return value ? 1 : 0;
		}

		@Override
		public String serialize() {
			return Boolean.toString(value);
		}
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private int value;

		public IntegerValue(Type<IntegerValue> type, int value) {
			this.value = value;
		}

		public static Type<IntegerValue> create(int defaultValue) {
			return new Type<>(IntegerArgumentType::integer, t -> new IntegerValue(t, defaultValue));
		}

		public int get() {
			return value;
		}

		public void set(int value, MinecraftServer server) {
			this.value = value;
		}

		@Override
		public void setFromArgument(CommandContext<?> context, String name) {
			value = IntegerArgumentType.getInteger(context, name);
		}

		@Override
		public int getCommandResult() {
			return value;
		}

		@Override
		public String serialize() {
			return Integer.toString(value);
		}
	}
}
