// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	ANY, MAINHAND, HAND, ARMOR;

	public boolean test(EquipmentSlot slot) {
		String s = slot.name();
		return switch (this) {
			case ANY -> true;
			case HAND -> s.equals("MAINHAND") || s.equals("OFFHAND");
			case ARMOR -> s.equals("FEET") || s.equals("LEGS") || s.equals("CHEST") || s.equals("HEAD");
			default -> s.equals(name());
		};
	}
}
