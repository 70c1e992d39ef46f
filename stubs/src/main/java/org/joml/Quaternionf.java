// Stand-in for the game (Minecraft 1.21.1 / NeoForge 21.1), not the game itself.
package org.joml;

// rotations are not kept: nothing here turns a pose
public class Quaternionf {
	public Quaternionf rotationY(float angle) {
		return this;
	}
}
