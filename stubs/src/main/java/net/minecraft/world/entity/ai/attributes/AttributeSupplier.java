// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Holder;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, AttributeInstance> instances;

	AttributeSupplier(Map<Holder<Attribute>, AttributeInstance> instances) {
		this.instances = Map.copyOf(instances);
	}

	private AttributeInstance getAttributeInstance(Holder<Attribute> attribute) {
		AttributeInstance i = instances.get(attribute);
		if (i == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.getRegisteredName());
		return i;
	}

	public double getValue(Holder<Attribute> attribute) {
		return getAttributeInstance(attribute).getValue();
	}

	public AttributeInstance createInstance(Consumer<AttributeInstance> onDirty, Holder<Attribute> attribute) {
		AttributeInstance template = instances.get(attribute);
		if (template == null)
			return null;
		AttributeInstance i = new AttributeInstance(attribute, onDirty);
		i.replaceFrom(template);
		return i;
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return instances.containsKey(attribute);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private final Map<Holder<Attribute>, AttributeInstance> builder = new LinkedHashMap<>();

		public Builder add(Holder<Attribute> attribute) {
			return add(attribute, attribute.value().getDefaultValue());
		}

		public Builder add(Holder<Attribute> attribute, double value) {
			// Dirty calls from this template are ignored; the game's builder throws on them once
			// build has run, so its templates are frozen.
			AttributeInstance i = new AttributeInstance(attribute, a -> {
			});
			i.setBaseValue(value);
			builder.put(attribute, i);
			return this;
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(builder);
		}
	}
}
