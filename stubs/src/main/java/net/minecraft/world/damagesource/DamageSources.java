// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final Map<ResourceKey<DamageType>, Holder<DamageType>> cache = new HashMap<>();
	private final Function<ResourceKey<DamageType>, Holder<DamageType>> types;

	// Host: the game's types have no data files here, so a key missing from the lookup gets a plain type named after it.
	public DamageSources(Function<ResourceKey<DamageType>, Holder<DamageType>> types) {
		this.types = types;
	}

	public DamageSources() {
		this(k -> null);
	}

	private Holder<DamageType> holder(ResourceKey<DamageType> key) {
		// Each key is resolved once and cached, and an exception from the lookup is swallowed and
		// treated as a miss; the game's registry lookup throws for an unknown key.
		return cache.computeIfAbsent(key, k -> {
			Holder<DamageType> h = null;
			try {
				h = types.apply(k);
			} catch (RuntimeException e) {
			}
			return h != null ? h : new Holder.Reference<>(k, new DamageType(k.location().getPath(), 0.1F));
		});
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(holder(key));
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity entity) {
		return new DamageSource(holder(key), entity);
	}

	public DamageSource generic() {
		return source(DamageTypes.GENERIC);
	}

	public DamageSource genericKill() {
		return source(DamageTypes.GENERIC_KILL);
	}

	public DamageSource fellOutOfWorld() {
		return source(DamageTypes.FELL_OUT_OF_WORLD);
	}

	public DamageSource outOfBorder() {
		return source(DamageTypes.OUTSIDE_BORDER);
	}

	public DamageSource magic() {
		return source(DamageTypes.MAGIC);
	}

	public DamageSource wither() {
		return source(DamageTypes.WITHER);
	}

	public DamageSource fall() {
		return source(DamageTypes.FALL);
	}

	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK, player);
	}

}
