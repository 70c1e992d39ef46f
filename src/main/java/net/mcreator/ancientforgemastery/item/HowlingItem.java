package net.mcreator.ancientforgemastery.item;

import java.util.List;
import java.util.Map;
import net.mcreator.ancientforgemastery.procedures.HHMainProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Armour artifact: stacks to 1, uncommon, no durability. While worn, the tick runs
 * the howling instinct once it was triggered.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public abstract class HowlingItem extends ArmorItem {
	/**
	 * Resolved lazily, so the items may be built before or after the material registers.
	 */
	public static final DeferredHolder<ArmorMaterial, ArmorMaterial> ARMOR_MATERIAL = DeferredHolder.create(Registries.ARMOR_MATERIAL, ResourceLocation.parse("ancient_forgemastery:howling"));

	/**
	 * MCreator's default armour values; nothing in the mod reads them.
	 */
	@SubscribeEvent
	public static void registerArmorMaterial(RegisterEvent event) {
		event.register(Registries.ARMOR_MATERIAL, registerHelper -> registerHelper.register(ARMOR_MATERIAL.getId(),
				new ArmorMaterial(Map.of(ArmorItem.Type.HELMET, 2), 9, SoundEvents.ARMOR_EQUIP_GENERIC, () -> Ingredient.of(), List.of(new ArmorMaterial.Layer(ResourceLocation.parse("ancient_forgemastery:howling"))), 0f, 0f)));
	}

	public HowlingItem(ArmorItem.Type type, Item.Properties properties) {
		super(ARMOR_MATERIAL, type, properties);
	}

	public static class Helmet extends HowlingItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
		}

		/**
		 * Runs on both sides, only for the stack worn in the HEAD slot.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.inventoryTick(itemstack, world, entity, slot, selected);
			if (entity instanceof LivingEntity _livEnt && _livEnt.getItemBySlot(EquipmentSlot.HEAD) == itemstack)
				HHMainProcedure.execute(world, entity, itemstack);
		}
	}
}
