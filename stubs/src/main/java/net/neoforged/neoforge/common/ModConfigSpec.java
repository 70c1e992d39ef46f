// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	// Host: binds each value to the loaded file, and writes the defaults (with their comments) of what the file lacks.
	public boolean correct(CommentedConfig config) {
		boolean changed = false;
		for (ConfigValue<?> v : values) {
			Object have = config.get(v.path);
			if (have == null || !v.defaultValue.getClass().isInstance(have)) {
				config.set(v.path, v.defaultValue);
				if (v.comment != null)
					config.setComment(v.path, v.comment);
				changed = true;
			}
			v.config = config;
		}
		return changed;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder comment(String... lines) {
			comment = " " + String.join("\n ", lines);
			return this;
		}

		public Builder push(String name) {
			path.add(name);
			// A comment set just before push is discarded here, whereas NeoForge attaches it to
			// the pushed section.
			comment = null;
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			return add(new ConfigValue<>(key(name), defaultValue, comment));
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(key(name), defaultValue, comment));
		}

		private String key(String name) {
			return path.isEmpty() ? name : String.join(".", path) + "." + name;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			comment = null;
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(Collections.unmodifiableList(values));
		}
	}

	public static class ConfigValue<T> implements java.util.function.Supplier<T> {
		final String path;
		final T defaultValue;
		final String comment;
		CommentedConfig config;

		ConfigValue(String path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		@Override
		public T get() {
			if (config == null)
				throw new IllegalStateException("Cannot get config value before config is loaded.");
			T v = config.get(path);
			return v != null ? v : defaultValue;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, Boolean defaultValue, String comment) {
			super(path, defaultValue, comment);
		}
	}
}
