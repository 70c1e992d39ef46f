/*
 * Adds an operator-only "/af eov reset" command that strips the elixir of vitality max-health
 * modifier from the player running it, or from the given targets. On command registration the
 * handler builds the literal tree, and both executors call resetPlayer. resetPlayer removes every
 * matching modifier from the max-health attribute, lowers current health to the new maximum if
 * needed and returns how many it removed. The command then returns that count, summed over all
 * targets, and reports it.
 */
package net.mcreator.ancientforgemastery;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public class EOVMainReset {

    /**
     * Modifiers are matched by this id, the one AFCommands and EOVMainProcedure give the elixir's
     * max-health modifier.
     */
    private static final ResourceLocation EOV_ID = ResourceLocation.parse("ancient_forgemastery:elixir_of_vitality_max_health");

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The requires check on the root applies to every subcommand under "af". Brigadier merges
        // this "af" node into the one AFCommands registers, so "eov" sits beside "elixirVitality".
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("af")
                .requires(src -> src.hasPermission(2));

        root.then(Commands.literal("eov")
                .then(Commands.literal("reset")
                        .executes(ctx -> {
                            // getPlayerOrException throws when the source is not a player, such as
                            // the server console, so this bare form fails there while the targets
                            // form works from any source that has the permission.
                            ServerPlayer self = ctx.getSource().getPlayerOrException();
                            int removed = resetPlayer(self);
                            ctx.getSource().sendSuccess(
                                    () -> Component.literal("Removed " + removed +
                                            " EOVHearts modifier(s) from " + self.getGameProfile().getName()),
                                    false
                            );
                            // The command's result is the removal count, so it is 0 when the
                            // player had no matching modifier.
                            return removed;
                        })
                        .then(Commands.argument("targets", EntityArgument.players())
                                .executes(ctx -> {
                                    Collection<ServerPlayer> targets = EntityArgument.getPlayers(ctx, "targets");
                                    int totalRemoved = 0;
                                    for (ServerPlayer sp : targets) {
                                        totalRemoved += resetPlayer(sp);
                                    }
                                    // The feedback lambda can capture only effectively final
                                    // locals, so the running total and the target count are copied
                                    // first.
                                    int fTotalRemoved = totalRemoved;
                                    int fCount = targets.size();
                                    ctx.getSource().sendSuccess(
                                            () -> Component.literal("Removed " + fTotalRemoved +
                                                    " EOVHearts modifier(s) from " + fCount + " player(s)."),
                                            false
                                    );
                                    return totalRemoved;
                                })
                )
        ));

        dispatcher.register(root);
    }

    private static int resetPlayer(ServerPlayer player) {
        AttributeInstance inst = player.getAttribute(Attributes.MAX_HEALTH);
        // A player without a max-health attribute counts as zero removed and keeps its health as
        // it is.
        if (inst == null) return 0;

        // Matching ids are gathered first and removed in a second loop, so the attribute's
        // modifiers are not changed while they are being iterated.
        List<ResourceLocation> toRemove = new ArrayList<>();
        for (AttributeModifier m : inst.getModifiers()) {
            if (m != null && EOV_ID.equals(m.id())) {
                toRemove.add(m.id());
            }
        }
        for (ResourceLocation id : toRemove) {
            inst.removeModifier(id); // remove modifier
        }

        // Clamp current health down to new max if needed
        double maxNow = player.getMaxHealth();
        // Example: with base max 20 and the modifier adding 10, health 28 becomes 20 once the
        // modifier is gone.
        if (player.getHealth() > maxNow) {
            player.setHealth((float) maxNow);
        }

        // This is the number of matching modifiers found, which is also the number passed to
        // removeModifier.
        return toRemove.size();
    }
}
