// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package net.minecraft.client;

public class KeyMapping {
	private final String name, category;
	private int key;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.key = keyCode;
		this.category = category;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean down) {
		if (down && !isDown)
			clickCount++;
		isDown = down;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public boolean matches(int keyCode, int scanCode) {
		return keyCode == key;
	}

	public void setKey(int keyCode) {
		key = keyCode;
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}
}
