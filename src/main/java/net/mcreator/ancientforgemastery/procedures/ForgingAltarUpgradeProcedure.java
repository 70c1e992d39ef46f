package net.mcreator.ancientforgemastery.procedures;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * The upgrade behind the altar's button 0: takes "af:lvl" + 2 netherite scrap and one of the
 * artifact's own material from the player and raises the level of the item in slot 4 by 1.
 */
public class ForgingAltarUpgradeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only the server changes anything, and only when the same test that shows the button passes.
		if (!world.isClientSide() && entity instanceof Player _player && _player.containerMenu instanceof AncientForgemasteryModMenus.MenuAccessor _menu && UpgradeButtonDisplayProcedure.execute(world, entity)) {
			// Slot 6 then shows the material of the item in slot 4, the same one the test counted.
			MaterialItemsProcedure.execute(world, entity);
			ItemStack _artifact = _menu.getSlots().get(4).getItem();
			Item _material = _menu.getSlots().get(6).getItem().getItem();
			double lvl = _artifact.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("af:lvl");
			_player.getInventory().clearOrCountMatchingItems(p -> Items.NETHERITE_SCRAP == p.getItem(), (int) (lvl + 2), _player.inventoryMenu.getCraftSlots());
			_player.getInventory().clearOrCountMatchingItems(p -> _material == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			CustomData.update(DataComponents.CUSTOM_DATA, _artifact, tag -> tag.putDouble("af:lvl", lvl + 1));
			// The menu's slot refreshes the previews (emptied at the cap) and sends the changes to the
			// client; the altar sends the new level to the renderer.
			_menu.getSlots().get(4).setChanged();
			if (world instanceof Level _level)
				_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ancient_forgemastery:forging_upgrade")), SoundSource.BLOCKS, 1, 1);
		}
	}
}
