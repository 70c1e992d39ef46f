// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.core.component;

public interface DataComponentType<T> {
	static <T> Builder<T> builder() {
		return new Builder<>();
	}

	class Builder<T> {
		public Builder<T> persistent(Object codec) {
			return this;
		}

		public Builder<T> networkSynchronized(Object streamCodec) {
			return this;
		}

		public DataComponentType<T> build() {
			return new DataComponentType<>() {
			};
		}
	}
}
