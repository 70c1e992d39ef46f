package net.mcreator.ancientforgemastery.item;

import java.util.List;
import java.util.Map;
import net.mcreator.ancientforgemastery.procedures.SBMainProcedure;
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
 * the spectral glide.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public abstract class SpectralItem extends ArmorItem {
	/**
	 * Resolved lazily, so the items may be built before or after the material registers.
	 */
	public static final DeferredHolder<ArmorMaterial, ArmorMaterial> ARMOR_MATERIAL = DeferredHolder.create(Registries.ARMOR_MATERIAL, ResourceLocation.parse("ancient_forgemastery:spectral"));

	/**
	 * MCreator's default armour values; nothing in the mod reads them.
	 */
	@SubscribeEvent
	public static void registerArmorMaterial(RegisterEvent event) {
		event.register(Registries.ARMOR_MATERIAL, registerHelper -> registerHelper.register(ARMOR_MATERIAL.getId(),
				new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, 2), 9, SoundEvents.ARMOR_EQUIP_GENERIC, () -> Ingredient.of(), List.of(new ArmorMaterial.Layer(ResourceLocation.parse("ancient_forgemastery:spectral"))), 0f, 0f)));
	}

	public SpectralItem(ArmorItem.Type type, Item.Properties properties) {
		super(ARMOR_MATERIAL, type, properties);
	}

	public static class Boots extends SpectralItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
		}

		/**
		 * Runs on both sides, only for the stack worn in the FEET slot.
		 */
		@Override
		public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.inventoryTick(itemstack, world, entity, slot, selected);
			if (entity instanceof LivingEntity _livEnt && _livEnt.getItemBySlot(EquipmentSlot.FEET) == itemstack)
				SBMainProcedure.execute(world, entity, itemstack);
		}
	}
}
