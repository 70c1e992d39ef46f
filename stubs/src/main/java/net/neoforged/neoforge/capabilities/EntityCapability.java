// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public final class EntityCapability<T, C> {
	// Host: the providers, asked in order; the first answer that is not null wins.
	public final List<BiFunction<Entity, C, T>> providers = new ArrayList<>();

	private EntityCapability() {
	}

	public static <T> EntityCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) {
		return new EntityCapability<>();
	}

	public T getCapability(Entity entity, C context) {
		for (BiFunction<Entity, C, T> p : providers) {
			T t = p.apply(entity, context);
			if (t != null)
				return t;
		}
		return null;
	}
}
