/*
 * Adds an operator-only /af elixirVitality command with set, add and query forms, and seeds two
 * per-world gamerules from the mod's common config. The command forms turn hearts or health points
 * into HP and change one max-health attribute modifier per player, found by a fixed id, through
 * setVitality and addVitality. The nested Registrar registers the gamerule keys during common
 * setup and copies config values into static fields when the common config loads. onServerStarting
 * then writes those values into the world's gamerules once, and records that in saved data so
 * later starts leave per-world edits alone.
 */
package net.mcreator.ancientforgemastery;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

/**
 * Without a bus argument this class listens on the game event bus, which carries command
 * registration and server start, while the nested Registrar listens on the mod bus.
 */
@EventBusSubscriber(modid = "ancient_forgemastery")
public class AFCommands {

    /**
     * Reading, removing and adding all use this one id, so set and add replace the player's
     * modifier instead of stacking a new one each time.
     */
    private static final ResourceLocation VITALITY_MOD_ID = ResourceLocation.parse("ancient_forgemastery:elixir_of_vitality_max_health");

    // --- Gamerules (registered in Registrar below)
    public static GameRules.Key<GameRules.BooleanValue> DO_PIGLIN_EQUIPPED;
    /**
     * Both keys stay null until the common-setup work in Registrar runs, and onServerStarting
     * checks for null before using them.
     */
    public static GameRules.Key<GameRules.IntegerValue> ELIXIR_HEARTS_CAP;

    // --- Config-backed defaults (cached when the common config loads)
    private static int defaultHeartsCapFromConfig = 20;
    /**
     * These fallbacks match the gamerule defaults of 20 and true, so a world started before the
     * common config loads still gets the usual values.
     */
    private static boolean defaultDoPiglinEquipped = true;

    // =========================================================
    //  Register new AF commands 
    // =========================================================
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Permission level 2 on the root applies to every /af subcommand, so players without
        // operator rights never see these commands.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // root: /af
        var root = Commands.literal("af")
                .requires(src -> src.hasPermission(2));

        // --- /af elixirVitality ...
        var elixirVitality = Commands.literal("elixirVitality")
                // ===== set =====
                .then(Commands.literal("set")
                        // With explicit targets
                        .then(Commands.argument("targets", EntityArgument.players())
                                .then(Commands.argument("value", DoubleArgumentType.doubleArg(0, 1000))
                                        .then(Commands.literal("hearts")
                                                .executes(ctx -> {
                                                    // The value is limited to 0..1000 here, so set can
                                                    // only clear or grant vitality, and convertToHp
                                                    // doubles it, for example 3 hearts becomes 6 HP.
                                                    double h = DoubleArgumentType.getDouble(ctx, "value");
                                                    Collection<ServerPlayer> targets = EntityArgument.getPlayers(ctx, "targets");
                                                    int total = 0;
                                                    double hp = convertToHp(h, true);
                                                    for (ServerPlayer sp : targets) {
                                                        // Each setVitality call returns 0 to 2 changes, one
                                                        // for a removed old modifier and one for an added
                                                        // new one, and the command result is their sum over
                                                        // all targets.
                                                        total += setVitality(sp, hp);
                                                    }
                                                    // With one target the feedback uses a clickable
                                                    // name, and with more it only reports the count, so
                                                    // a large selector does not produce a long chat
                                                    // line.
                                                    if (targets.size() == 1) {
                                                        ServerPlayer p = targets.iterator().next();
                                                        String amt = formatNumber(h) + " Elixir of Vitality " + unitLabel(true);
                                                        ctx.getSource().sendSuccess(() -> Component.literal("Set ")
                                                                .append(Component.literal(amt))
                                                                .append(" on ").append(clickableName(p)), false);
                                                    } else {
                                                        String amt = formatNumber(h) + " Elixir of Vitality " + unitLabel(true);
                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                "Set " + amt + " on " + targets.size() + " players"), false);
                                                    }
                                                    return total;
                                                })
                                        )
                                        .then(Commands.literal("health")
                                                .executes(ctx -> {
                                                    // The health form passes the value on unchanged,
                                                    // because convertToHp with false returns it as HP,
                                                    // so 7 sets a 7 HP modifier, which is 3.5 hearts.
                                                    double hp = DoubleArgumentType.getDouble(ctx, "value");
                                                    Collection<ServerPlayer> targets = EntityArgument.getPlayers(ctx, "targets");
                                                    int total = 0;
                                                    double hpValue = convertToHp(hp, false);
                                                    for (ServerPlayer sp : targets) {
                                                        total += setVitality(sp, hpValue);
                                                    }
                                                    if (targets.size() == 1) {
                                                        ServerPlayer p = targets.iterator().next();
                                                        String amt = formatNumber(hp) + " Elixir of Vitality " + unitLabel(false);
                                                        ctx.getSource().sendSuccess(() -> Component.literal("Set ")
                                                                .append(Component.literal(amt))
                                                                .append(" on ").append(clickableName(p)), false);
                                                    } else {
                                                        String amt = formatNumber(hp) + " Elixir of Vitality " + unitLabel(false);
                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                "Set " + amt + " on " + targets.size() + " players"), false);
                                                    }
                                                    return total;
                                                })
                                        )
                                )
                        )
                        // With implicit self target as the source
                        .then(Commands.argument("value", DoubleArgumentType.doubleArg(0, 1000))
                                .then(Commands.literal("hearts")
                                        .executes(ctx -> {
                                            // Without a targets argument the source itself must be
                                            // a player, and getPlayerOrException makes the command
                                            // fail when it runs from the console or a command
                                            // block.
                                            ServerPlayer self = ctx.getSource().getPlayerOrException();
                                            double h = DoubleArgumentType.getDouble(ctx, "value");
                                            int c = setVitality(self, convertToHp(h, true));
                                            String amt = formatNumber(h) + " Elixir of Vitality " + unitLabel(true);
                                            ctx.getSource().sendSuccess(() -> Component.literal("Set ")
                                                    .append(Component.literal(amt))
                                                    .append(" on ").append(clickableName(self)), false);
                                            return c;
                                        })
                                )
                                .then(Commands.literal("health")
                                        .executes(ctx -> {
                                            ServerPlayer self = ctx.getSource().getPlayerOrException();
                                            double hp = DoubleArgumentType.getDouble(ctx, "value");
                                            int c = setVitality(self, convertToHp(hp, false));
                                            String amt = formatNumber(hp) + " Elixir of Vitality " + unitLabel(false);
                                            ctx.getSource().sendSuccess(() -> Component.literal("Set ")
                                                    .append(Component.literal(amt))
                                                    .append(" on ").append(clickableName(self)), false);
                                            return c;
                                        })
                                )
                        )
                )
                // ===== add =====
                .then(Commands.literal("add")
                        .then(Commands.argument("targets", EntityArgument.players())
                                .then(Commands.argument("value", DoubleArgumentType.doubleArg(-1000, 1000))
                                        .then(Commands.literal("hearts")
                                                .executes(ctx -> {
                                                    // Add accepts -1000..1000, and addVitality floors
                                                    // the new total at zero, so a negative value can
                                                    // shrink or clear the bonus but never make it
                                                    // negative.
                                                    double h = DoubleArgumentType.getDouble(ctx, "value");
                                                    Collection<ServerPlayer> targets = EntityArgument.getPlayers(ctx, "targets");
                                                    int total = 0;
                                                    double deltaHp = convertToHp(h, true);
                                                    for (ServerPlayer sp : targets) {
                                                        // Each player's new total comes from that player's
                                                        // own current bonus, so the same delta gives
                                                        // different results for players who started with
                                                        // different amounts.
                                                        total += addVitality(sp, deltaHp);
                                                    }
                                                    if (targets.size() == 1) {
                                                        ServerPlayer p = targets.iterator().next();
                                                        String amt = formatNumber(h) + " Elixir of Vitality " + unitLabel(true);
                                                        ctx.getSource().sendSuccess(() -> Component.literal("Added ")
                                                                .append(Component.literal(amt))
                                                                .append(" to ").append(clickableName(p)), false);
                                                    } else {
                                                        String amt = formatNumber(h) + " Elixir of Vitality " + unitLabel(true);
                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                "Added " + amt + " to " + targets.size() + " players"), false);
                                                    }
                                                    return total;
                                                })
                                        )
                                        .then(Commands.literal("health")
                                                .executes(ctx -> {
                                                    // The messages repeat the amount that was typed, not
                                                    // each player's resulting total, so after flooring
                                                    // they can differ from what was actually applied.
                                                    double hp = DoubleArgumentType.getDouble(ctx, "value");
                                                    Collection<ServerPlayer> targets = EntityArgument.getPlayers(ctx, "targets");
                                                    int total = 0;
                                                    double deltaHp = convertToHp(hp, false);
                                                    for (ServerPlayer sp : targets) {
                                                        total += addVitality(sp, deltaHp);
                                                    }
                                                    if (targets.size() == 1) {
                                                        ServerPlayer p = targets.iterator().next();
                                                        String amt = formatNumber(hp) + " Elixir of Vitality " + unitLabel(false);
                                                        ctx.getSource().sendSuccess(() -> Component.literal("Added ")
                                                                .append(Component.literal(amt))
                                                                .append(" to ").append(clickableName(p)), false);
                                                    } else {
                                                        String amt = formatNumber(hp) + " Elixir of Vitality " + unitLabel(false);
                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                "Added " + amt + " to " + targets.size() + " players"), false);
                                                    }
                                                    return total;
                                                })
                                        )
                                )
                        )
                        .then(Commands.argument("value", DoubleArgumentType.doubleArg(-1000, 1000))
                                .then(Commands.literal("hearts")
                                        .executes(ctx -> {
                                            ServerPlayer self = ctx.getSource().getPlayerOrException();
                                            double h = DoubleArgumentType.getDouble(ctx, "value");
                                            // This mirrors the targeted add form for the command
                                            // source alone, with the same floor at zero.
                                            int c = addVitality(self, convertToHp(h, true));
                                            String amt = formatNumber(h) + " Elixir of Vitality " + unitLabel(true);
                                            ctx.getSource().sendSuccess(() -> Component.literal("Added ")
                                                    .append(Component.literal(amt))
                                                    .append(" to ").append(clickableName(self)), false);
                                            return c;
                                        })
                                )
                                .then(Commands.literal("health")
                                        .executes(ctx -> {
                                            ServerPlayer self = ctx.getSource().getPlayerOrException();
                                            double hp = DoubleArgumentType.getDouble(ctx, "value");
                                            int c = addVitality(self, convertToHp(hp, false));
                                            String amt = formatNumber(hp) + " Elixir of Vitality " + unitLabel(false);
                                            ctx.getSource().sendSuccess(() -> Component.literal("Added ")
                                                    .append(Component.literal(amt))
                                                    .append(" to ").append(clickableName(self)), false);
                                            return c;
                                        })
                                )
                        )
                )
                // ===== query =====
                .then(Commands.literal("query")
                        .then(Commands.argument("target", EntityArgument.player())
                                .then(Commands.literal("hearts")
                                        .executes(ctx -> {
                                            // Query reads back the summed modifier in HP and
                                            // halves it only for display, for example 7 HP is
                                            // shown as 3.5 hearts.
                                            ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                                            double hp = currentVitalityHp(p);
                                            double hearts = hp / 2.0;
                                            ctx.getSource().sendSuccess(() -> Component.literal("").append(clickableName(p))
                                                    .append(Component.literal(" has " + formatNumber(hearts) + " Elixir of Vitality " + unitLabel(true))), false);
                                            // In both units the command result is the HP total
                                            // rounded to an int, so a query that asks for hearts
                                            // still returns 7 for 3.5 hearts.
                                            return (int) Math.round(hp);
                                        })
                                )
                                .then(Commands.literal("health")
                                        .executes(ctx -> {
                                            ServerPlayer p = EntityArgument.getPlayer(ctx, "target");
                                            double hp = currentVitalityHp(p);
                                            ctx.getSource().sendSuccess(() -> Component.literal("").append(clickableName(p))
                                                    .append(Component.literal(" has " + formatNumber(hp) + " Elixir of Vitality " + unitLabel(false))), false);
                                            return (int) Math.round(hp);
                                        })
                                )
                        )
                );

        // Assemble
        root.then(elixirVitality);

        // Registration happens on every RegisterCommandsEvent, so the tree is rebuilt whenever the
        // server fires that event, for example on a datapack reload.
        dispatcher.register(root);
    }

    // ===== helpers =====

    private static Component clickableName(ServerPlayer p) {
        // The name is copied before the click event is attached, so the player's own display
        // component is left as it was, and clicking it fills in a /tell command to that player's
        // profile name.
        return p.getDisplayName().copy()
                .withStyle(s -> s.withClickEvent(new ClickEvent(
                        ClickEvent.Action.SUGGEST_COMMAND,
                        "/tell " + p.getGameProfile().getName() + " "
                )));
    }

    private static String formatNumber(double v) {
        // Whole numbers print with no decimal part, so 6.0 becomes "6" while 3.5 stays "3.5", and
        // this keeps the messages short.
        return (v == (long) v) ? Long.toString((long) v) : Double.toString(v);
    }

    private static String unitLabel(boolean hearts) {
        return hearts ? "hearts" : "health points";
    }

    private static double convertToHp(double value, boolean isHearts) {
        // One heart is two health points, so hearts are doubled and health values pass through
        // unchanged.
        return isHearts ? value * 2.0 : value;
    }

    private static double currentVitalityHp(ServerPlayer player) {
        // This returns 0 when the player has no max-health attribute instance, and it only adds
        // modifiers that have the vitality id and the ADD_VALUE operation, so modifiers from other
        // sources never count toward the bonus.
        AttributeInstance inst = player.getAttribute(Attributes.MAX_HEALTH);
        if (inst == null) return 0.0;
        double sum = 0.0;
        for (AttributeModifier m : inst.getModifiers()) {
            if (m == null) continue;
            if (VITALITY_MOD_ID.equals(m.id())
                    && m.operation() == AttributeModifier.Operation.ADD_VALUE) {
                sum += m.amount();
            }
        }
        return sum;
    }

    private static int clearVitality(ServerPlayer player) {
        AttributeInstance inst = player.getAttribute(Attributes.MAX_HEALTH);
        if (inst == null) return 0;
        // removeModifier reports whether a modifier with this id existed, and that becomes a
        // change count of 1 or 0 for the caller's total.
        boolean removed = inst.removeModifier(VITALITY_MOD_ID);
        return removed ? 1 : 0;
    }

    private static int setVitality(ServerPlayer player, double hp) {
        // Clearing always comes first, so a value of zero or less just removes the bonus, and
        // setting 0 on a player who had a modifier returns 1.
        int changed = clearVitality(player);
        if (hp > 0.0) {
            AttributeInstance inst = player.getAttribute(Attributes.MAX_HEALTH);
            if (inst != null) {
                AttributeModifier mod = new AttributeModifier(VITALITY_MOD_ID, hp,
                        AttributeModifier.Operation.ADD_VALUE);
                // A permanent modifier is used, so the bonus stays on the player rather than being
                // dropped like a transient one.
                inst.addPermanentModifier(mod);
                changed++;
            }
        }
        // Lowering the bonus can leave current health above the new maximum, so health is pulled
        // down to the new maximum, and this runs even when nothing was added.
        clampToMax(player);
        return changed;
    }

    private static int addVitality(ServerPlayer player, double deltaHp) {
        double current = currentVitalityHp(player);
        // For example, a current 6 HP with a delta of -10 gives max(0, -4) = 0, and setVitality
        // then removes the modifier.
        double target = Math.max(0.0, current + deltaHp);
        return setVitality(player, target);
    }

    private static void clampToMax(ServerPlayer p) {
        // The player's health only drops when it is above the maximum, and raising the maximum
        // never heals the player.
        double maxNow = p.getMaxHealth();
        if (p.getHealth() > maxNow) {
            p.setHealth((float) maxNow);
        }
    }

    // ===== Gamerules + config =====

    // Registers gamerules during common setup and caches config defaults when the config loads
    @EventBusSubscriber(modid = "ancient_forgemastery", bus = EventBusSubscriber.Bus.MOD)
    public static final class Registrar {
        /**
         * enqueueWork runs the registration as queued setup work instead of directly in the event
         * handler, and the code defaults of 20 and true match the cached fallbacks.
         */
        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            event.enqueueWork(() -> {
                        DO_PIGLIN_EQUIPPED = GameRules.register("doPiglinEquipped", GameRules.Category.MOBS,
                                GameRules.BooleanValue.create(true));
                        ELIXIR_HEARTS_CAP = GameRules.register("elixirHeartsCap", GameRules.Category.PLAYER,
                                GameRules.IntegerValue.create(20));
                    }
            );
        }

        @SubscribeEvent
        public static void onConfigLoading(ModConfigEvent.Loading event) {
            // Loading events for any other spec are ignored, and the cached values only matter for
            // a world if they are read before that world's first server start.
            if (event.getConfig().getSpec() == AFConfigFile.COMMON_SPEC) {
                // Cache defaults when the config loads
                defaultHeartsCapFromConfig = AFConfigFile.DEFAULT_ELIXIR_HEARTS_CAP.get();
                defaultDoPiglinEquipped = AFConfigFile.DEFAULT_DO_PIGLIN_EQUIPPED.get();
            }
        }
    }

    // Apply config-backed defaults ONCE per new world at server start, but only if not already seeded
    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        MinecraftServer server = event.getServer();
        ServerLevel overworld = server.overworld();
        // Without an overworld there is no place to keep the seeded flag, so seeding is skipped
        // entirely.
        if (overworld == null) return; // no world yet (edge case)

        // computeIfAbsent loads the stored record when one exists, or makes a new unseeded one for
        // a fresh world, and that record is saved under DATA_NAME in the overworld's data storage.
        AFWorldSeedData data = overworld.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(AFWorldSeedData::new, AFWorldSeedData::load),
                AFWorldSeedData.DATA_NAME
        );

        // Once a world is seeded, later starts return here, so gamerule changes made in that world
        // persist even if the config changes afterwards.
        if (data.isSeeded()) return; // already set from config for this world

        GameRules rules = server.getGameRules();

        // Only apply if the keys are available (registered during common setup)
        if (ELIXIR_HEARTS_CAP != null) {
            // Passing the server to set lets the gamerule carry out its change for the running
            // server.
            rules.getRule(ELIXIR_HEARTS_CAP).set(defaultHeartsCapFromConfig, server);
        }
        if (DO_PIGLIN_EQUIPPED != null) {
            rules.getRule(DO_PIGLIN_EQUIPPED).set(defaultDoPiglinEquipped, server);
        }

        // This marks the world as seeded even when a key was null and nothing was written, so a
        // missed seeding is not retried on the next start.
        data.setSeeded(true);
    }

    // Minimal SavedData to mark this world as seeded once
    private static final class AFWorldSeedData extends SavedData {
        private static final String DATA_NAME = "ancient_forgemastery_world_init";
        /**
         * This is the single key stored in this record's tag.
         */
        private static final String TAG_SEEDED = "GamerulesSeededFromConfig";

        private boolean seeded = false;

        AFWorldSeedData() {
        }

        public static AFWorldSeedData load(CompoundTag tag, HolderLookup.Provider provider) {
            AFWorldSeedData data = new AFWorldSeedData();
            // A tag without this key reads as false, so a missing or empty record counts as
            // unseeded.
            data.seeded = tag.getBoolean(TAG_SEEDED);
            return data;
        }

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
            tag.putBoolean(TAG_SEEDED, seeded);
            return tag;
        }

        public boolean isSeeded() {
            return seeded;
        }

        public void setSeeded(boolean seeded) {
            this.seeded = seeded;
            // setDirty marks the data as changed, so the flag is written to disk at the next world
            // save.
            setDirty();
        }
    }
}
