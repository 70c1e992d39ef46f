// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.GameRules;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	// The game's own commands are here only as far as the mod uses them: /gamerule and /particle (recorded, not drawn).
	public Commands() {
		LiteralArgumentBuilder<CommandSourceStack> gamerule = literal("gamerule").requires(s -> s.hasPermission(2));
		GameRules.visitGameRuleTypes((key, type) -> gamerule.then(literal(key.getId()).executes(ctx -> {
			GameRules.Value<?> v = ctx.getSource().getServer().getGameRules().getRule(key);
			// Unlike the game, which sends translatable messages, these replies are fixed English
			// text.
			ctx.getSource().sendSuccess(() -> Component.literal("Gamerule " + key.getId() + " is currently set to: " + v), false);
			return v.getCommandResult();
		}).then(argument("value", type.argument()).executes(ctx -> {
			GameRules.Value<?> v = ctx.getSource().getServer().getGameRules().getRule(key);
			v.setFromArgument(ctx, "value");
			ctx.getSource().sendSuccess(() -> Component.literal("Gamerule " + key.getId() + " is now set to: " + v), true);
			return v.getCommandResult();
		}))));
		dispatcher.register(gamerule);
		dispatcher.register(literal("particle").requires(s -> s.hasPermission(2)).then(argument("particle", StringArgumentType.greedyString()).executes(ctx -> {
			ctx.getSource().getLevel().recordCall("particle " + StringArgumentType.getString(ctx, "particle") + " @ " + ctx.getSource().getPosition());
			return 1;
		})));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		performCommand(dispatcher.parse(command, source), command);
	}

	public void performCommand(ParseResults<CommandSourceStack> parse, String command) {
		CommandSourceStack source = parse.getContext().getSource();
		try {
			dispatcher.execute(parse);
		} catch (CommandSyntaxException e) {
			source.sendFailure(e.getRawMessage() instanceof Component c ? c : Component.literal(e.getRawMessage().getString()));
			if (e.getInput() != null && e.getCursor() >= 0) {
				int i = Math.min(e.getInput().length(), e.getCursor());
				MutableComponent line = Component.empty().withStyle(ChatFormatting.GRAY).withStyle(s -> s.withClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/" + command)));
				if (i > CommandSyntaxException.CONTEXT_AMOUNT)
					line.append("...");
				line.append(e.getInput().substring(Math.max(0, i - CommandSyntaxException.CONTEXT_AMOUNT), i));
				if (i < e.getInput().length())
					line.append(Component.literal(e.getInput().substring(i)).withStyle(ChatFormatting.RED, ChatFormatting.UNDERLINE));
				line.append(Component.literal("<--[HERE]").withStyle(ChatFormatting.RED, ChatFormatting.ITALIC));
				source.sendFailure(line);
			}
		} catch (RuntimeException e) {
			// Unlike the game, this message carries no hover text with the exception, and the
			// trace always goes to standard error.
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command").withStyle(s -> s.withItalic(false)));
			e.printStackTrace();
		}
	}

	public enum CommandSelection {
		DEDICATED
	}
}
