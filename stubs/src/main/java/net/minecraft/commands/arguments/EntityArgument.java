// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<EntitySelector> {
	public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_PLAYER = error("Only one player is allowed, but the provided selector allows more than one");
	public static final SimpleCommandExceptionType ERROR_ONLY_PLAYERS_ALLOWED = error("Only players may be affected by this command, but the provided selector includes entities");
	public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = EntitySelector.NO_PLAYERS_FOUND;
	private final boolean single;

	// only the player forms are used here
	protected EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
	}

	private static SimpleCommandExceptionType error(String message) {
		return new SimpleCommandExceptionType(new LiteralMessage(message));
	}

	public static EntityArgument player() {
		return new EntityArgument(true, true);
	}

	public static EntityArgument players() {
		return new EntityArgument(false, true);
	}

	public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
		return ctx.getArgument(name, EntitySelector.class).findSinglePlayer(ctx.getSource());
	}

	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
		List<ServerPlayer> list = ctx.getArgument(name, EntitySelector.class).findPlayers(ctx.getSource());
		if (list.isEmpty())
			throw NO_PLAYERS_FOUND.create();
		return list;
	}

	// Selectors without options (@s, @a, @p, @r, @e), a player name, or an entity UUID.
	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		EntitySelector selector;
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			char kind = reader.canRead() ? reader.read() : ' ';
			// Unlike the game, which also has @n for the nearest entity, only these five kinds
			// parse.
			if ("sapre".indexOf(kind) < 0) {
				reader.setCursor(start);
				throw error("Unknown selector type '@" + kind + "'").createWithContext(reader);
			}
			if (reader.canRead() && reader.peek() == '[') {
				throw error("Selector options are not supported here").createWithContext(reader);
			}
			selector = new EntitySelector(kind, null, null);
		} else {
			String text = reader.readString();
			if (text.isEmpty() || text.length() > 16 && text.length() != 36) {
				reader.setCursor(start);
				throw error("Invalid name or UUID").createWithContext(reader);
			}
			UUID uuid = null;
			try {
				// The game tries text of any length as a UUID and rejects a non-UUID longer than
				// 16, but here only 36-character text is tried, and a 36-character non-UUID passes
				// as a name.
				uuid = text.length() == 36 ? UUID.fromString(text) : null;
			} catch (IllegalArgumentException ignored) {
			}
			selector = new EntitySelector((char) 0, uuid == null ? text : null, uuid);
		}
		if (selector.getMaxResults() > 1 && single) {
			reader.setCursor(start);
			throw ERROR_NOT_SINGLE_PLAYER.createWithContext(reader);
		}
		if (selector.includesEntities() && !selector.isSelfSelector()) {
			reader.setCursor(start);
			throw ERROR_ONLY_PLAYERS_ALLOWED.createWithContext(reader);
		}
		return selector;
	}
}
