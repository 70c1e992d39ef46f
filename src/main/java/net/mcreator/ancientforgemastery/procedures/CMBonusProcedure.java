/*
 * On the server only, adds experience to the stack passed as collectingHand, then refreshes that
 * stack's model and usability from the new total. The stack's "af:lvl" picks a tier of thresholds
 * and a multiplier, and the scaled amount is added to "af:xpStored". The player is then granted
 * the store_experience_orbs advancement if it is not yet done. Finally the total is sorted into
 * one of five bands that set custom model data 0 to 4 and the "af:nonUsable" flag. The band step
 * must come after the add so that it sees the updated total.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.LevelAccessor;

public class CMBonusProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack collectingHand, double xpAmount) {
		if (entity == null)
			return;
		double second_light = 0;
		double third_light = 0;
		double storage_limit = 0;
		double first_light = 0;
		double xp_multiplier = 0;
		// Nothing runs on the client, so stack data changes only on the server side.
		if (!world.isClientSide()) {
			// Levels of 1 or below use the smallest thresholds and double the amount; this
			// includes a missing tag, which reads as 0.
			if (collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") <= 1) {
				first_light = 160;
				second_light = 550;
				third_light = 1395;
				storage_limit = 1430;
				xp_multiplier = 2;
			} else if (collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl") == 2) {
				first_light = 315;
				second_light = 1395;
				third_light = 4020;
				storage_limit = 4070;
				xp_multiplier = 3;
			} else {
				// Every other level lands here: 3 and above, and also fractional values such as
				// 1.5 that match neither earlier test.
				first_light = 550;
				second_light = 2920;
				third_light = 8670;
				storage_limit = 8690;
				xp_multiplier = 4;
			}
			{
				String _tagName = "af:xpStored";
				// Example: at level 2 an xpAmount of 7 adds 21 to the stored total. The total is
				// not capped at storage_limit.
				double _tagValue = collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") + xp_multiplier * xpAmount;
				CustomData.update(DataComponents.CUSTOM_DATA, collectingHand, tag -> tag.putDouble(_tagName, _tagValue));
			}
			// The outer test skips the lookup once the advancement is done. The inner null check
			// covers an advancement id the server does not have.
			if (!(entity instanceof ServerPlayer _plx && _plx.level() instanceof ServerLevel
					&& _plx.getAdvancements().getOrStartProgress(_plx.server.getAdvancements().get(
							ResourceLocation.parse("ancient_forgemastery:store_experience_orbs"))).isDone()) && entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("ancient_forgemastery:store_experience_orbs"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						// Awarding every remaining criterion completes the advancement, whatever
						// criteria it defines.
						for (String _criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, _criteria);
					}
				}
			}
			// An empty store shows model 0 and is marked non-usable.
			if (collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") == 0) {
				collectingHand.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(0));
				{
					String _tagName = "af:nonUsable";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, collectingHand, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			} else if (collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") > 0
					&& collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") < first_light) {
				// A total above zero but under first_light shows model 1 and is usable; in the
				// level-1 tier this covers totals up to just under 160.
				collectingHand.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(1));
				{
					String _tagName = "af:nonUsable";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, collectingHand, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			} else if (collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") >= first_light
					&& collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") < second_light) {
				collectingHand.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(2));
				{
					String _tagName = "af:nonUsable";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, collectingHand, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			} else if (collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") >= second_light
					&& collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") < storage_limit) {
				// Example: in the level-1 tier a total of 600 is at least 550 and under 1430, so
				// model 3 is shown.
				collectingHand.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(3));
				{
					String _tagName = "af:nonUsable";
					boolean _tagValue = false;
					CustomData.update(DataComponents.CUSTOM_DATA, collectingHand, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			} else if (collectingHand.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:xpStored") >= storage_limit) {
				// At or past storage_limit the stack shows model 4 and is marked non-usable again.
				// A negative total matches no band and leaves both values unchanged.
				collectingHand.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(4));
				{
					String _tagName = "af:nonUsable";
					boolean _tagValue = true;
					CustomData.update(DataComponents.CUSTOM_DATA, collectingHand, tag -> tag.putBoolean(_tagName, _tagValue));
				}
			}
		}
	}
}
