// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int age;
	private int pickupDelay;
	public int lifespan = 6000;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(level, x, y, z, stack, level.getRandom().nextDouble() * 0.2 - 0.1, 0.2, level.getRandom().nextDouble() * 0.2 - 0.1);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		setDeltaMovement(dx, dy, dz);
		setItem(stack);
		setYRot(level.getRandom().nextFloat() * 360.0F);
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack stack) {
		item = stack;
	}

	public void setDefaultPickUpDelay() {
		pickupDelay = 10;
	}

	public void setNoPickUpDelay() {
		pickupDelay = 0;
	}

	public void setPickUpDelay(int delay) {
		pickupDelay = delay;
	}

	/**
	 * Ignores the entity, while the game records it as the thrower.
	 */
	public void setThrower(Entity entity) {
	}

	@Override
	public void tick() {
		if (item.isEmpty()) {
			discard();
			return;
		}
		super.tick();
		if (pickupDelay > 0 && pickupDelay != 32767)
			pickupDelay--;
		// The game stops aging at age -32768, which makes the item permanent, while this stub ages
		// it regardless.
		if (!level().isClientSide() && ++age >= lifespan)
			discard();
	}

	@Override
	public void playerTouch(Player player) {
		if (level().isClientSide() || pickupDelay != 0 || item.isEmpty())
			return;
		int count = item.getCount();
		if (player.getInventory().add(item)) {
			player.take(this, count);
			if (item.isEmpty())
				discard();
		}
	}
}
