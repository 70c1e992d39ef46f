// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;
	private final Entity directEntity;
	private final Vec3 damageSourcePosition;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 position) {
		this.type = type;
		this.causingEntity = causingEntity;
		this.directEntity = directEntity;
		this.damageSourcePosition = position;
	}

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this(type, directEntity, causingEntity, null);
	}

	public DamageSource(Holder<DamageType> type, Vec3 position) {
		this(type, null, null, position);
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null, null);
	}

	public boolean isDirect() {
		return causingEntity == directEntity;
	}

	public Entity getDirectEntity() {
		return directEntity;
	}

	public Entity getEntity() {
		return causingEntity;
	}

	public String getMsgId() {
		return type().msgId();
	}

	public float getFoodExhaustion() {
		return type().exhaustion();
	}

	public Component getLocalizedDeathMessage(LivingEntity killed) {
		String s = "death.attack." + getMsgId();
		return causingEntity == null && directEntity == null ? Component.translatable(s, killed.getDisplayName())
				: Component.translatable(s, killed.getDisplayName(), (causingEntity == null ? directEntity : causingEntity).getDisplayName());
	}

	public boolean isCreativePlayer() {
		return causingEntity instanceof Player p && p.getAbilities().instabuild;
	}

	public Vec3 getSourcePosition() {
		return damageSourcePosition != null ? damageSourcePosition : directEntity != null ? directEntity.position() : null;
	}

	public Vec3 sourcePositionRaw() {
		return damageSourcePosition;
	}

	public boolean is(TagKey<DamageType> tag) {
		return type.is(tag);
	}

	public boolean is(ResourceKey<DamageType> key) {
		return type.is(key);
	}

	public DamageType type() {
		return type.value();
	}

	public Holder<DamageType> typeHolder() {
		return type;
	}

	@Override
	public String toString() {
		return "DamageSource (" + type.getRegisteredName() + ")";
	}
}
