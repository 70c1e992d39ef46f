/*
 * Registers the wardling and wardlet entity types and gives each its attribute set. The MOD bus
 * subscription delivers EntityAttributeCreationEvent, and these mobs need their attributes before
 * they can exist.
 */
package net.mcreator.ancientforgemastery.init;

import net.mcreator.ancientforgemastery.entity.WardletEntity;
import net.mcreator.ancientforgemastery.entity.WardlingEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AncientForgemasteryModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "ancient_forgemastery");
	/**
	 * MISC category; hitbox 0.6 wide and 1.2 tall. The build id matches the registry name.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<WardlingEntity>> WARDLING = REGISTRY.register("wardling",
			() -> EntityType.Builder.<WardlingEntity>of(WardlingEntity::new, MobCategory.MISC).sized(0.6f, 1.2f).build("wardling"));
	/**
	 * Smaller hitbox: 0.4 wide and 0.6 tall.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<WardletEntity>> WARDLET = REGISTRY.register("wardlet",
			() -> EntityType.Builder.<WardletEntity>of(WardletEntity::new, MobCategory.MISC).sized(0.4f, 0.6f).build("wardlet"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each type takes the default mob attributes plus movement speed 0.3 and max health 10.
		event.put(WARDLING.get(), WardlingEntity.createAttributes().build());
		event.put(WARDLET.get(), WardletEntity.createAttributes().build());
	}
}
