package net.mcreator.ancientforgemastery;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * This class holds the common config spec. Its values only seed the gamerules of a world that has
 * not yet been seeded.
 */
public final class AFConfigFile {
    public static final ModConfigSpec COMMON_SPEC;

    // READ THIS, MODDERS:
    // These are ONLY starting defaults for NEW worlds
    // After this, the value is per-world and is stored as a gamerule
    // You can read it at runtime with:  level.getGameRules().getInt(AFCommands.ELIXIR_HEARTS_CAP)

    public static final ModConfigSpec.ConfigValue<Integer> DEFAULT_ELIXIR_HEARTS_CAP;

    public static final ModConfigSpec.BooleanValue DEFAULT_DO_PIGLIN_EQUIPPED;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        b.comment(
                "[i] These are ONLY starting defaults for NEW worlds.",
                "[i] After a world is created, use their corresponding gamerules."
        ).push("gameplay");
        // The value is in hearts, and no range is defined, so any integer is accepted.
        DEFAULT_ELIXIR_HEARTS_CAP = b.comment("Elixir of Vitality hearts limit (in HEARTS, not HP).")
                .define("elixirHeartsCap", 20);
        DEFAULT_DO_PIGLIN_EQUIPPED = b.comment("Whether piglins/brutes can spawn wearing special equipment.")
                .define("doPiglinEquipped", true);
        b.pop();
        COMMON_SPEC = b.build();
    }

    private AFConfigFile() {
    }
}
