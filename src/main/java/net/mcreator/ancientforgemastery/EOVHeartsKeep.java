/*
 * When a player entity is cloned, copies the elixir-of-vitality max-health modifier to the new
 * player as a permanent modifier. After death the new player gets full health, and on other clones
 * keeps the old health, clamped to the new maximum.
 */
package net.mcreator.ancientforgemastery;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class EOVHeartsKeep {
	private static final ResourceLocation EOV_ID = ResourceLocation.parse("ancient_forgemastery:elixir_of_vitality_max_health");

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		Player oldP = event.getOriginal();
		Player newP = event.getEntity();

		AttributeInstance oldInst = oldP.getAttribute(Attributes.MAX_HEALTH);
		AttributeInstance newInst = newP.getAttribute(Attributes.MAX_HEALTH);
		// Both players need a max-health attribute before anything is copied or healed.
		if (oldInst == null || newInst == null)
			return;

		AttributeModifier oldMod = oldInst.getModifier(EOV_ID);
		if (oldMod != null) {
			// The modifier is added before health is set, so getMaxHealth below already includes
			// the elixir bonus.
			newInst.addOrReplacePermanentModifier(oldMod);
		}

		if (event.isWasDeath()) {
			newP.setHealth(newP.getMaxHealth());
		} else {
			newP.setHealth(Math.min(oldP.getHealth(), newP.getMaxHealth()));
		}
	}
}
