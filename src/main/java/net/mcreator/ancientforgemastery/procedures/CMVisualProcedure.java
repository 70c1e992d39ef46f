/*
 * Sets an item's CustomModelData to a stage from 0 to 4 by comparing its af:xpStored value against
 * three thresholds picked by its af:lvl value.
 */
package net.mcreator.ancientforgemastery.procedures;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class CMVisualProcedure {
	public static void execute(LevelAccessor world, ItemStack itemstack) {
		double second_light = 0;
		double third_light = 0;
		double storage_limit = 0;
		double first_light = 0;
		// All of the work below runs only when world.m_5776_() is false; otherwise the stack is
		// left untouched.
		if (!world.m_5776_()) {
			// XP thresholds for each visual stage depend on the item level
			if (itemstack.m_41784_().m_128459_("af:lvl") <= 1) {
				// An af:lvl at or below 1, including 0 and negatives, uses the lowest thresholds.
				first_light = 160;
				second_light = 550;
				third_light = 1395;
				storage_limit = 1430;
			} else if (itemstack.m_41784_().m_128459_("af:lvl") == 2) {
				first_light = 315;
				second_light = 1395;
				third_light = 4020;
				storage_limit = 4070;
			} else {
				// Any other level lands here, including fractions such as 1.5 and every value
				// above 2.
				first_light = 550;
				second_light = 2920;
				third_light = 8670;
				storage_limit = 8690;
			}
			// Pick the model variant from the stored XP
			if (itemstack.m_41784_().m_128459_("af:xpStored") == 0) {
				// Exactly zero gives stage 0; a negative value matches no branch and leaves
				// CustomModelData as it was.
				itemstack.m_41784_().m_128347_("CustomModelData", 0);
			} else if (itemstack.m_41784_().m_128459_("af:xpStored") > 0 && itemstack.m_41784_().m_128459_("af:xpStored") < first_light) {
				itemstack.m_41784_().m_128347_("CustomModelData", 1);
			} else if (itemstack.m_41784_().m_128459_("af:xpStored") >= first_light && itemstack.m_41784_().m_128459_("af:xpStored") < second_light) {
				// Example at level 2 with 1000 stored: 315 ≤ 1000 < 1395, so stage 2.
				itemstack.m_41784_().m_128347_("CustomModelData", 2);
			} else if (itemstack.m_41784_().m_128459_("af:xpStored") >= second_light && itemstack.m_41784_().m_128459_("af:xpStored") < third_light) {
				itemstack.m_41784_().m_128347_("CustomModelData", 3);
			} else if (itemstack.m_41784_().m_128459_("af:xpStored") >= third_light) {
				// Stage 4 has no upper bound.
				itemstack.m_41784_().m_128347_("CustomModelData", 4);
			}
		}
	}
}
