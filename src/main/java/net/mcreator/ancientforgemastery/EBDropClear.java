/*
 * Clears all drops of a dying entity when it is named, is a tamed animal or any Animal, is not a
 * Brutal Bosses boss while that mod is loaded, was not spawned by summoning or a command, and has
 * been resurrected fewer than three times. Only the server side acts.
 */
package net.mcreator.ancientforgemastery;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = "ancient_forgemastery")
public class EBDropClear {
	@SubscribeEvent
	public static void onLivingDrops(LivingDropsEvent event) {
		LivingEntity ent = event.getEntity();
		if (ent == null || ent.level().isClientSide())
			return;
		boolean named = ent.hasCustomName();
		// Serializes the entity's whole NBT to check for a compound (tag type 10) under the boss
		// capability key that contains the boss name entry.
		boolean brutalboss = new Object() {
			boolean check(Entity entity) {
				if (entity == null)
					return false;
				CompoundTag nbt = entity.serializeNBT(entity.level().registryAccess());
				return nbt.contains("brutalbosses:bosscap", 10)
						&& nbt.getCompound("brutalbosses:bosscap").contains("bbossnamesp");
			}
		}.check(ent);
		boolean tamed = ent instanceof TamableAnimal ta && ta.isTame();
		boolean animal = ent instanceof Animal;
		boolean forbiddenSpawn = ent instanceof Mob mob
				&& (mob.getSpawnType() == MobSpawnType.MOB_SUMMONED || mob.getSpawnType() == MobSpawnType.COMMAND);
		// A missing af:resurrected key reads as 0, so entities never resurrected still qualify.
		boolean canResurrect = ent.getPersistentData().getDouble("af:resurrected") < 3;
		// The boss check counts only when the Brutal Bosses mod is loaded; otherwise that
		// condition always passes.
		if (named && (tamed || animal) && (!ModList.get().isLoaded("brutalbosses") || !brutalboss) && !forbiddenSpawn && canResurrect)
			event.getDrops().clear();
	}
}
