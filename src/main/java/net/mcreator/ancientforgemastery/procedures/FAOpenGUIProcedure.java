/*
 * Opens the forging altar menu for a server player at the right block of a stacked structure.
 * Starting at the given position, it climbs one block at a time while the block's integer property
 * "blockstate" holds 2, 3, 6, 7, 10 or 11. It then opens the menu at the first position outside
 * that set and passes that position to the menu through a byte buffer.
 */
package net.mcreator.ancientforgemastery.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.ancientforgemastery.world.inventory.ForgingAltarGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FAOpenGUIProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double currentY = 0;
		currentY = y;
		// Move up until the blockstate is not 2, 3, 6, 7, 10 or 11, then open the menu there
		while (true) {
			// A block with no IntegerProperty named "blockstate" yields -1, which is outside the
			// set, so the climb stops there. For example, values 2 at y, 6 at y+1 and 0 at y+2
			// open the menu at y+2.
			int _state = world.getBlockState(BlockPos.containing(x, currentY, z)).getBlock().getStateDefinition().getProperty("blockstate") instanceof IntegerProperty _getip
					? world.getBlockState(BlockPos.containing(x, currentY, z)).getValue(_getip)
					: -1;
			if (_state != 2 && _state != 3 && _state != 6 && _state != 7 && _state != 10 && _state != 11) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.containing(x, currentY, z);
					_ent.openMenu(new MenuProvider() {
						@Override
						public Component getDisplayName() {
							return Component.literal("ForgingAltarGUI");
						}

						@Override
						public boolean shouldTriggerClientSideContainerClosingOnOpen() {
							return false;
						}

						@Override
						public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
							return new ForgingAltarGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
						}
					}, _bpos);
				}
				// Returns once a stop position is found, whether or not the entity is a server
				// player, so other entities simply end the climb.
				return;
			}
			currentY = currentY + 1;
		}
	}
}
