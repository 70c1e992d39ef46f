package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModItems;
import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMobEffects;
import net.mcreator.ancientforgemastery.network.AncientForgemasteryModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * The howling helmet's tick while the instinct that HHMainOnProcedure started runs: counts
 * HH_DURATION down and emits the particles, then ends the instinct and puts the helmet on
 * HH_COOLDOWN. HHUnequip calls it with an empty stack after zeroing HH_DURATION, which ends it at
 * once.
 */
public class HHMainProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null || itemstack == null)
			return;
		// Only the worn helmet counts, so a second helmet carried in the inventory does not speed
		// up the countdown.
		if (!world.isClientSide() && entity instanceof Player _player && (entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).HH_ON
				&& (itemstack.isEmpty() || _player.getItemBySlot(EquipmentSlot.HEAD) == itemstack)) {
			if ((entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).HH_DURATION > 0 && !itemstack.isEmpty()) {
				{
					AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
					_vars.HH_DURATION = _vars.HH_DURATION - 1;
					_vars.markSyncDirty();
				}
				HHParticlesProcedure.execute(world, entity);
			}
			if ((entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).HH_DURATION <= 0 || itemstack.isEmpty()) {
				{
					AncientForgemasteryModVariables.PlayerVariables _vars = entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES);
					_vars.HH_ON = false;
					_vars.HH_DURATION = 0;
					_vars.markSyncDirty();
				}
				// The worn helmet goes back to its idle model; HHUnequip already cleared a removed one.
				if (!itemstack.isEmpty())
					itemstack.remove(DataComponents.CUSTOM_MODEL_DATA);
				if (entity instanceof LivingEntity _entity)
					_entity.removeEffect(AncientForgemasteryModMobEffects.HOWLING_INSTINCT);
				// HHMainOnProcedure checks this cooldown before it revives again.
				_player.getCooldowns().addCooldown(AncientForgemasteryModItems.HOWLING_HELMET.get(), (int) (entity.getData(AncientForgemasteryModVariables.PLAYER_VARIABLES)).HH_COOLDOWN);
			}
		}
	}
}
