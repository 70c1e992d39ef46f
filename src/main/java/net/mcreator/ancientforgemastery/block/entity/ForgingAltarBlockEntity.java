/*
 * Block entity storing the altar's nine item slots as a Container, saved to and loaded from NBT
 * through ContainerHelper. Every server-side setChanged also sends a block update. getUpdatePacket
 * and getUpdateTag carry the full saved data to clients, so the client copy holds the same items.
 * Menus and block drops reach the items through the Container methods.
 */
package net.mcreator.ancientforgemastery.block.entity;

import net.mcreator.ancientforgemastery.init.AncientForgemasteryModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * The altar's items. Slot 4 holds the artifact the menu works on and the renderer floats above
 * the altar; the other slots are kept and saved but nothing reads them.
 */
public class ForgingAltarBlockEntity extends BlockEntity implements Container {
	/**
	 * Fixed at 9 slots; loadAdditional rebuilds the list at this same size.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

	public ForgingAltarBlockEntity(BlockPos position, BlockState state) {
		super(AncientForgemasteryModBlockEntities.FORGING_ALTAR.get(), position, state);
	}

	@Override
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// A fresh empty list first, so slots missing from the tag end up empty instead of keeping
		// stale items.
		this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
	}

	@Override
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// Writes the non-empty slots with their indexes, which loadAdditional reads back into the
		// same positions.
		ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
	}

	/**
	 * The client's copy gets the items with the block update, so the renderer sees slot 4.
	 */
	@Override
	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// Full metadata includes the items written by saveAdditional, so the client gets them both
		// when the chunk loads and with each update packet.
		return this.saveWithFullMetadata(lookupProvider);
	}

	@Override
	public void setChanged() {
		super.setChanged();
		// Old and new state are the same, since only the block entity data changed; the update
		// makes clients re-read it. Skipped while the level is unset and on the client.
		if (this.level != null && !this.level.isClientSide())
			this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), 3);
	}

	@Override
	public int getContainerSize() {
		return this.stacks.size();
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.isEmpty())
				return false;
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		// Throws for a slot outside 0 to 8.
		return this.stacks.get(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		// Yields EMPTY for an empty slot, an out-of-range slot or a non-positive amount;
		// setChanged, and with it the client sync, only follows when something was taken.
		ItemStack itemstack = ContainerHelper.removeItem(this.stacks, slot, amount);
		if (!itemstack.isEmpty())
			this.setChanged();
		return itemstack;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		// No setChanged here, so taking an item this way neither marks the data dirty nor updates
		// clients.
		return ContainerHelper.takeItem(this.stacks, slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		// Always marks changed, even for an empty or identical stack; this is what pushes a new
		// slot-4 item to the client renderer.
		this.stacks.set(slot, stack);
		this.setChanged();
	}

	@Override
	public boolean stillValid(Player player) {
		return Container.stillValidBlockEntity(this, player);
	}

	@Override
	public void clearContent() {
		// Resets every slot to EMPTY in place, without setChanged, so clients are not told.
		this.stacks.clear();
	}

	/**
	 * The altar block and the two blocks above it, where the slot-4 item floats.
	 */
	public AABB getForgingAltarRenderBoundingBox() {
		// The unit box at the altar extended 2 upward: for an altar at y = 64 it spans y 64 to 67.
		return new AABB(this.worldPosition).expandTowards(0, 2, 0);
	}
}
