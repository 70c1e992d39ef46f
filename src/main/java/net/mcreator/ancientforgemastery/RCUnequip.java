/*
 * When a player's main hand changes away from ravaging claws, this removes the claws' attack
 * damage modifier and resets the stored last bonus to 0. It only acts when the player's RC_ON
 * variable is set and the outgoing stack's af:rc_on flag is true.
 */
package net.mcreator.ancientforgemastery;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class RCUnequip {

    /**
     * Removal matches on this identifier, so only the modifier stored under it is affected.
     */
    private static final ResourceLocation RC_ATTACK_MOD_ID = ResourceLocation
            .parse("ancient_forgemastery:ravaging_claws_attack_damage");

    @SubscribeEvent
    public static void onEquipChange(LivingEquipmentChangeEvent evt) {
        if (!(evt.getEntity() instanceof Player player))
            return;
        if (evt.getSlot() != EquipmentSlot.MAINHAND)
            return;

        // Only process if RC is ON
        if (!player.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES).RC_ON)
            return;

        // Get the OLD item before change
        ItemStack oldItem = evt.getFrom();
        // Only the outgoing stack is checked. Switching from one claws stack to another still
        // removes the modifier.
        if (!oldItem.is(AncientForgemasteryModItems.RAVAGING_CLAWS.get()))
            return;

        CompoundTag tag = oldItem.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        if (!tag.getBoolean("af:rc_on"))
            return;

        // Clean attribute
        AttributeInstance att = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (att != null) {
            att.removeModifier(RC_ATTACK_MOD_ID);
        }
        // Persistent-data entry reset alongside the modifier.
        player.getPersistentData().putDouble("af:lastBonusDamage", 0.0);
    }
}
