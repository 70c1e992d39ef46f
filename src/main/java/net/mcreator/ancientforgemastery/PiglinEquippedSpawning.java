/*
 * Gives newly spawned piglins and piglin brutes a chance to carry this mod's gear when they join a
 * server level. A persistent-data marker limits each mob to one attempt, and entities loaded from
 * disk are skipped. A brute runs a chain of up to three 22% rolls, and each success fills a
 * different slot. A piglin needs an 11% pre-roll and then one 22% roll for mainhand or head. Every
 * generated stack gets PIGLIN_GENERATED_TAG in its custom data and a 5% drop chance in its slot.
 */
package net.mcreator.ancientforgemastery;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public final class PiglinEquippedSpawning {
    /**
     * Chance per roll. For a brute, one item comes at 0.22, two at 0.22² ≈ 4.8% and all three at
     * 0.22³ ≈ 1.06%.
     */
    private static final float ROLL_PER_TIER = 0.22f;
    /**
     * Combined with ROLL_PER_TIER, a piglin gets gear with chance 0.11 × 0.22 ≈ 2.4%.
     */
    private static final float PRE_ROLL_PIGLIN_GLOBAL = 0.11f;
    private static final float DROP_CHANCE_PER_SLOT = 0.05f;

    private static final String GILDED_CHECKED_TAG = "af_gilded_checked";
    /**
     * Key written as true into each generated stack's custom data.
     */
    public static final String PIGLIN_GENERATED_TAG = "af:piglin_generated";

    private enum EquipType {
        MAIN, OFF, HEAD
    }

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        if (!(event.getLevel() instanceof ServerLevel level))
            return;
        if (!(event.getEntity() instanceof Mob mob))
            return;

        boolean isBrute = mob instanceof PiglinBrute;
        boolean isPiglin = (mob instanceof Piglin) && !(mob instanceof PiglinBrute);
        if (!isBrute && !isPiglin)
            return;

        // Mobs reloaded from a save never roll, so equipment is not stacked again on each chunk
        // load.
        if (event.loadedFromDisk())
            return;

        CompoundTag persistentData = mob.getPersistentData();
        // The marker is written before the gamerule check and the rolls. A failed roll or a
        // disabled rule therefore still marks the mob, and it is never rolled again.
        if (persistentData.getBoolean(GILDED_CHECKED_TAG))
            return;
        persistentData.putBoolean(GILDED_CHECKED_TAG, true);

        // A null gamerule key counts as enabled.
        boolean enabled = (AFCommands.DO_PIGLIN_EQUIPPED == null)
                || level.getGameRules().getBoolean(AFCommands.DO_PIGLIN_EQUIPPED);
        if (!enabled)
            return;

        RandomSource random = level.getRandom();
        if (isBrute) {
            runTieredChainEquipBrute(mob, random);
        } else {
            if (random.nextFloat() >= PRE_ROLL_PIGLIN_GLOBAL)
                return;
            runSingleRollEquipPiglin(mob, random);
        }
    }

    private static void runTieredChainEquipBrute(Mob mob, RandomSource random) {
        // Mutable copy, because each chosen slot is removed so a later tier cannot pick it again.
        List<EquipType> remaining = new ArrayList<>(List.of(EquipType.MAIN, EquipType.OFF, EquipType.HEAD));
        if (random.nextFloat() >= ROLL_PER_TIER)
            return;

        // First success picks among three slots with 1/3 each. The second success picks between
        // the two that remain.
        EquipType first = pickUniform(remaining, random);
        equipType(mob, first, random);
        remaining.remove(first);

        if (random.nextFloat() >= ROLL_PER_TIER || remaining.isEmpty())
            return;

        EquipType second = pickUniform(remaining, random);
        equipType(mob, second, random);
        remaining.remove(second);

        if (random.nextFloat() >= ROLL_PER_TIER || remaining.isEmpty())
            return;

        // Only one slot remains at this point, so no random pick is needed.
        EquipType third = remaining.get(0);
        equipType(mob, third, random);
    }

    private static void runSingleRollEquipPiglin(Mob mob, RandomSource random) {
        if (random.nextFloat() >= ROLL_PER_TIER)
            return;
        // 50/50 between mainhand and head. Piglins never get the offhand shield.
        EquipType choice = random.nextBoolean() ? EquipType.MAIN : EquipType.HEAD;
        equipType(mob, choice, random);
    }

    private static EquipType pickUniform(List<EquipType> options, RandomSource random) {
        return options.get(random.nextInt(options.size()));
    }

    private static void equipType(Mob mob, EquipType type, RandomSource random) {
        switch (type) {
            case MAIN -> {
                // Mainhand gear is a 50/50 choice between gauntlet and claws. For a piglin, each
                // weapon therefore ends up with about 1.2% of spawns.
                boolean gauntlet = random.nextBoolean();
                ItemStack stack = new ItemStack(gauntlet
                        ? AncientForgemasteryModItems.IRONBOUND_GAUNTLET.get()
                        : AncientForgemasteryModItems.RAVAGING_CLAWS.get());
                equipGeneratedGildedGear(mob, EquipmentSlot.MAINHAND, stack);
            }
            case OFF -> {
                ItemStack stack = new ItemStack(AncientForgemasteryModItems.SHIELD_OF_VINDICATION.get());
                equipGeneratedGildedGear(mob, EquipmentSlot.OFFHAND, stack);
            }
            case HEAD -> {
                ItemStack stack = new ItemStack(AncientForgemasteryModItems.HOWLING_HELMET.get());
                equipGeneratedGildedGear(mob, EquipmentSlot.HEAD, stack);
            }
        }
    }

    private static void equipGeneratedGildedGear(Mob mob, EquipmentSlot slot, ItemStack stack) {
        // Tags the stack before it is placed in the slot.
        CustomData.update(DataComponents.CUSTOM_DATA, stack,
                tag -> tag.putBoolean(PIGLIN_GENERATED_TAG, true));
        mob.setItemSlot(slot, stack);
        mob.setDropChance(slot, DROP_CHANCE_PER_SLOT);
    }

}
