// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Set<AttributeInstance> dirty = new HashSet<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return attributes.computeIfAbsent(attribute, a -> supplier.createInstance(dirty::add, a));
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return attributes.get(attribute) != null || supplier.hasAttribute(attribute);
	}

	public double getValue(Holder<Attribute> attribute) {
		// Reading through getInstance makes and keeps an instance; the game's getValue only looks
		// up existing instances, falling back to the supplier.
		AttributeInstance i = getInstance(attribute);
		return i != null ? i.getValue() : supplier.getValue(attribute);
	}

	public Collection<AttributeInstance> getAttributesToUpdate() {
		Set<AttributeInstance> out = Set.copyOf(dirty);
		dirty.clear();
		return out;
	}

	public void assignAllValues(AttributeMap other) {
		other.attributes.values().forEach(o -> {
			AttributeInstance i = getInstance(o.getAttribute());
			if (i != null)
				i.replaceFrom(o);
		});
	}
}
