/*
 * Adds a dark green bonus-attack-damage line to the tooltip of ravaging claws on the client. The
 * bonus comes from the stack's custom data and the viewing player's missing health. The line goes
 * right after the main-hand modifiers header, or at the end when that header is absent.
 */
package net.mcreator.ancientforgemastery;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "ancient_forgemastery", value = Dist.CLIENT)
public final class RCTooltip {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent e) {
        ItemStack stack = e.getItemStack();
        if (!stack.is(AncientForgemasteryModItems.RAVAGING_CLAWS.get()))
            return;

        Player player = e.getEntity();
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        boolean rcOn = tag.getBoolean("af:rc_on");
        // A missing level key reads as 0.0.
        double lvlTag = tag.contains("af:lvl") ? tag.getDouble("af:lvl") : 0.0;
        // Any level at or below 1, including 0 or negative values, is clamped to 1.
        double level = (lvlTag <= 1.0) ? 1.0 : lvlTag;

        double bonusDamage = 0.0; // default if off
        if (rcOn && player != null) {
            // Missing health is floored to whole points. For example, 20 max and 13.5 current
            // gives floor(6.5) = 6.
            double missingWhole = Math.floor(player.getMaxHealth() - player.getHealth());
            double mult = 0.25 + level * 0.25;
            // Rounds down to the nearest 0.5. With 7 missing and level 2, mult is 0.75, 7 × 0.75 =
            // 5.25, doubled 10.5, floored 10, halved 5.0.
            bonusDamage = Math.floor(missingWhole * mult * 2.0) / 2.0;
        }

        // Locale.ROOT keeps the decimal point as '.'. The leading space is a literal prefix and
        // the fraction digit is optional, so 5.0 prints " 5" and 5.5 prints " 5.5".
        final String bonusText = new DecimalFormat(" ##.#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(bonusDamage);

        List<Component> list = e.getToolTip();

        int insertAt = indexAfterMainHandHeader(list);
        if (insertAt < 0)
            insertAt = list.size();

        list.add(insertAt,
                Component.literal(bonusText + " ")
                        .append(Component.translatable("tooltip.ancient_forgemastery.ravaging_claws.bonus_attack_damage"))
                        .withStyle(ChatFormatting.DARK_GREEN));
    }

    /**
     * Returns the position just after the first component whose own contents are a translatable
     * with the given key, or -1. Sibling components are not searched.
     */
    private static int indexAfterMainHandHeader(List<Component> list) {
        for (int i = 0; i < list.size(); i++) {
            if (isTransKey(list.get(i), "item.modifiers.mainhand"))
                return i + 1;
        }
        return -1;
    }

    private static boolean isTransKey(Component c, String key) {
        return c.getContents() instanceof TranslatableContents tc && key.equals(tc.getKey());
    }
}
