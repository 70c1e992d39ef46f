package net.mcreator.ancientforgemastery;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EOVMainReset {

    /**
     * Modifiers are matched by this name, not by UUID, so every modifier carrying it is removed
     * whatever its id.
     */
    private static final String EOV_NAME = "EOVHearts";

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The requires check on the root applies to every subcommand under "af".
        LiteralArgumentBuilder<CommandSourceStack> root =
                (LiteralArgumentBuilder<CommandSourceStack>)
                        (Object) Commands.m_82127_("af")
                                .requires(src -> src.m_6761_(2));

        root.then(Commands.m_82127_("eov")
                .then(((LiteralArgumentBuilder<CommandSourceStack>)
                        (Object) Commands.m_82127_("reset")
                                .executes(ctx -> {
                                    ServerPlayer self = ctx.getSource().m_81375_();
                                    int removed = resetPlayer(self);
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Removed " + removed +
                                                    " EOVHearts modifier(s) from " + self.m_36316_().getName()),
                                            false
                                    );
                                    // The number of removed modifiers is the command result, so it
                                    // is 0 when nothing matched.
                                    return removed;
                                })
                )
                        .then(Commands.m_82129_("targets", EntityArgument.m_91470_())
                                .executes(ctx -> {
                                    Collection<ServerPlayer> targets = EntityArgument.m_91477_(ctx, "targets");
                                    int totalRemoved = 0;
                                    for (ServerPlayer sp : targets) {
                                        totalRemoved += resetPlayer(sp);
                                    }
                                    // Effectively final copies so the message lambda can capture
                                    // them.
                                    int fTotalRemoved = totalRemoved;
                                    int fCount = targets.size();
                                    ctx.getSource().m_288197_(
                                            () -> Component.m_237113_("Removed " + fTotalRemoved +
                                                    " EOVHearts modifier(s) from " + fCount + " player(s)."),
                                            false
                                    );
                                    // The result is the sum over all targets; an empty selection
                                    // gives 0.
                                    return totalRemoved;
                                })
                )
        ));

        dispatcher.register(root);
    }

    private static int resetPlayer(ServerPlayer player) {
        AttributeInstance inst = player.m_21051_(Attributes.f_22276_);
        // With no such attribute instance there is nothing to remove, and 0 is reported.
        if (inst == null) return 0;

        // The ids are gathered first and removed in a second loop, so the collection being
        // iterated is never changed mid-loop.
        List<UUID> toRemove = new ArrayList<>();
        for (AttributeModifier m : inst.m_22122_()) {
            if (m != null && EOV_NAME.equals(m.m_22214_())) {
                toRemove.add(m.m_22209_());
            }
        }
        for (UUID id : toRemove) {
            inst.m_22120_(id); // remove modifier
        }

        // Clamp current health down to new max if needed
        double maxNow = player.m_21233_();
        // This only lowers the value and never raises it; it does nothing when the value is
        // already within the new max.
        if (player.m_21223_() > maxNow) {
            player.m_21153_((float) maxNow);
        }

        return toRemove.size();
    }
}
