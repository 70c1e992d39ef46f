// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client;

public class KeyMapping {
	private final int key;
	private boolean isDown;

	public KeyMapping(String name, int keyCode, String category) {
		this.key = keyCode;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean down) {
		isDown = down;
	}

	public boolean matches(int keyCode, int scanCode) {
		return keyCode == key;
	}
}
