// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
	private final EntityType<?> defaultType;

	public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.defaultType = defaultType;
	}

	/**
	 * Ignores the stack, whereas the game reads its entity data to pick the type.
	 */
	public EntityType<?> getType(ItemStack stack) {
		return getDefaultType();
	}

	@Override
	public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
		if (!(context.getLevel() instanceof net.minecraft.server.level.ServerLevel level))
			return net.minecraft.world.InteractionResult.SUCCESS;
		net.minecraft.core.BlockPos pos = context.getClickedPos();
		// Tests for air, where the game tests for an empty collision shape.
		if (!level.getBlockState(pos).isAir())
			pos = pos.relative(context.getClickedFace());
		if (getType(context.getItemInHand()).spawn(level, pos, net.minecraft.world.entity.MobSpawnType.SPAWN_EGG) != null)
			context.getItemInHand().shrink(1);
		return net.minecraft.world.InteractionResult.CONSUME;
	}

	protected EntityType<?> getDefaultType() {
		return defaultType;
	}
}
