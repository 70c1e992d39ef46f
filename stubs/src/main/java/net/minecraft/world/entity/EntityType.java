// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = Builder.<ExperienceOrb>of(ExperienceOrb::new, MobCategory.MISC).sized(0.5F, 0.5F).build("experience_orb");
	public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F).build("item");
	public static final EntityType<ItemFrame> ITEM_FRAME = Builder.<ItemFrame>of(ItemFrame::new, MobCategory.MISC).sized(0.5F, 0.5F).build("item_frame");
	public static final EntityType<Player> PLAYER = Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F).build("player");
	public static final EntityType<Piglin> PIGLIN = living(Builder.of(Piglin::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.79F).build("piglin"), Piglin.createAttributes());
	public static final EntityType<PiglinBrute> PIGLIN_BRUTE = living(Builder.of(PiglinBrute::new, MobCategory.MONSTER).sized(0.6F, 1.95F).eyeHeight(1.79F).build("piglin_brute"), PiglinBrute.createAttributes());
	public static final EntityType<Wolf> WOLF = living(Builder.of(Wolf::new, MobCategory.CREATURE).sized(0.6F, 0.85F).eyeHeight(0.68F).build("wolf"), Wolf.createAttributes());
	public static final EntityType<Skeleton> SKELETON = living(Builder.of(Skeleton::new, MobCategory.MONSTER).sized(0.6F, 1.99F).eyeHeight(1.74F).build("skeleton"), Skeleton.createAttributes());
	public static final EntityType<Phantom> PHANTOM = living(Builder.of(Phantom::new, MobCategory.MONSTER).sized(0.9F, 0.5F).eyeHeight(0.175F).build("phantom"), Phantom.createMobAttributes());
	static {
		DefaultAttributes.put(PLAYER, Player.createAttributes().build());
		for (EntityType<?> t : List.of(EXPERIENCE_ORB, ITEM, ITEM_FRAME, PLAYER, PIGLIN, PIGLIN_BRUTE, WOLF, SKELETON, PHANTOM))
			Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(t.buildId), t);
	}
	private final EntityFactory<T> factory;
	private final EntityDimensions dimensions;
	private final String buildId;
	private String descriptionId;

	public EntityType(EntityFactory<T> factory, EntityDimensions dimensions, String id) {
		this.factory = factory;
		this.dimensions = dimensions;
		this.buildId = id;
	}

	private static <E extends LivingEntity> EntityType<E> living(EntityType<E> type, AttributeSupplier.Builder attributes) {
		DefaultAttributes.put(type, attributes.build());
		return type;
	}

	public T create(Level level) {
		return factory.create(this, level);
	}

	public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
		T entity = create(level);
		if (entity == null)
			return null;
		entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
		// Mobs here skip finalizeSpawn, which the game runs before adding a spawned mob to the
		// level.
		if (entity instanceof Mob mob)
			mob.setSpawnType(spawnType);
		level.addFreshEntity(entity);
		return entity;
	}

	public EntityDimensions getDimensions() {
		return dimensions;
	}

	public String getDescriptionId() {
		if (descriptionId == null) {
			ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
			descriptionId = "entity." + (id != null ? id.getNamespace() + "." + id.getPath() : "minecraft." + buildId);
		}
		return descriptionId;
	}

	public Component getDescription() {
		return Component.translatable(getDescriptionId());
	}

	@Override
	public String toString() {
		return getDescriptionId();
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * The category is ignored here; the game's builder stores it on the type.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
			return new Builder<>((t, l) -> null);
		}

		public Builder<T> sized(float width, float height) {
			dimensions = EntityDimensions.scalable(width, height);
			return this;
		}

		public Builder<T> eyeHeight(float eyeHeight) {
			dimensions = dimensions.withEyeHeight(eyeHeight);
			return this;
		}

		public EntityType<T> build(String id) {
			return new EntityType<>(factory, dimensions, id);
		}
	}
}
